/*
 * Offers ways to unlock a cartoon avatar: watching a reward ad, buying it, or opening a VIP
 * membership. The choice is reported through callbacks supplied by the caller. showVipView picks
 * which one of the two hint layouts is shown, and each of the five action buttons runs its
 * callback before dismissing.
 */
package com.priderix.idphoto.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.priderix.idphoto.R
import com.priderix.idphoto.base.BaseDialog
import com.priderix.idphoto.databinding.DialogCartoonAvatarHintBinding

/**
 * All callbacks default to no-ops, and price defaults to 0.0f, which is the value the formatted
 * button text shows when no price is given.
 */
class CartoonAvatarHintDialog(
    private val showVipView: Boolean = false,
    private val price: Float = 0.0f,
    @JvmField val onSeeRewardAd: () -> Unit = {},
    @JvmField val onBuyCartoonAvatar: () -> Unit = {},
    @JvmField val onOpenVip: () -> Unit = {}
) : BaseDialog() {

    companion object {
        const val DEFAULT_LEVEL = 0
    }

    private lateinit var binding: DialogCartoonAvatarHintBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogCartoonAvatarHintBinding.inflate(inflater, container, false)
        dialog?.setCancelable(true)
        binding.seeRewardVideoBtn.setOnClickListener {
            onSeeRewardAd()
            dismiss()
        }
        binding.noVipSeeRewardVideoBtn.setOnClickListener {
            onSeeRewardAd()
            dismiss()
        }
        binding.buyAndUseBtn.setOnClickListener {
            onBuyCartoonAvatar()
            dismiss()
        }
        binding.noVipOpenVipBtn.setOnClickListener {
            onOpenVip()
            dismiss()
        }
        binding.noVipBuyCartoonAvatarBtn.setOnClickListener {
            onBuyCartoonAvatar()
            dismiss()
        }
        // price is passed as the format argument of the string resource, so a price of 9.9f fills
        // its placeholder according to that resource's format specifier.
        binding.buyAndOpenVip.text = getString(R.string.open_vip_btn_format_again, price)
        if(showVipView) {
            binding.vipHintLayout.visibility = View.VISIBLE
            binding.noVipHintLayout.visibility = View.GONE
        } else {
            binding.vipHintLayout.visibility = View.GONE
            binding.noVipHintLayout.visibility = View.VISIBLE
        }
        return binding.root
    }

}
