/*
 * Routes list-item clicks, permission results and soft-keyboard height changes from several
 * screens through one listener object. Each secondary constructor fixes an integer kind for its
 * owner type. Every callback switches on that kind and casts owner back to the matching activity,
 * dialog or fragment before using its adapters, bindings or view models. The owner must therefore
 * be the type its kind was created for, or the cast throws.
 */
package app.idphoto.listener

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.FrameLayout
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintSet
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.PermissionUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.priderix.idphoto.entity.api.ImageUrlData
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.google.android.material.R
import com.priderix.beautifier.entity.BeautifyLevel
import com.priderix.idphoto.entity.FamilyProduct
import com.priderix.idphoto.entity.api.AIPortrait
import com.priderix.idphoto.entity.api.IdSpecification
import com.priderix.idphoto.entity.api.IdSpecificationJsonAdapter
import com.priderix.idphoto.ui.activity.AIPhotoCategoryActivity
import com.priderix.idphoto.ui.activity.AIPhotoOrderActivity
import com.priderix.idphoto.ui.activity.AIPhotoPreviewActivity
import com.priderix.idphoto.ui.activity.CustomizePreviewActivity
import com.priderix.idphoto.ui.activity.CustomizeSizeActivity
import com.priderix.idphoto.ui.activity.PhotoEditActivity
import com.priderix.idphoto.ui.activity.SearchActivity
import com.priderix.idphoto.ui.activity.SelectPhotoActivity
import com.priderix.idphoto.ui.activity.SettingsActivity
import com.priderix.idphoto.ui.dialog.FamilyProductGuideDialog
import com.priderix.idphoto.ui.dialog.OnlineServiceDialog
import com.priderix.idphoto.ui.fragment.EditBackgroundFragment
import com.priderix.idphoto.ui.fragment.EditBeautifyFragment
import com.priderix.idphoto.ui.fragment.MineFragment
import com.priderix.idphoto.ui.fragment.MyOrderFragment
import app.dispatch.CallbackDispatcher
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import app.json.MoshiHelper
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import product.ProductType
import app.idphoto.repo.UserBehaviorReporter

/**
 * Shared listener; [kind] tells which screen it was created for.
 */
class ActivityCallback private constructor(
    val kind: Int,
    val owner: Any
) : OnItemClickListener, PermissionUtils.SingleCallback, KeyboardUtils.OnSoftInputChangedListener {

    /**
     * Kind codes 0 to 13 map one to one onto the owner types below, and every when branch in the
     * callbacks uses these same numbers, so renumbering a constructor means updating each branch
     * that tests it.
     */
    constructor(activity: AIPhotoCategoryActivity) : this(0, activity)

    constructor(activity: AIPhotoOrderActivity) : this(1, activity)

    constructor(activity: AIPhotoPreviewActivity) : this(2, activity)

    constructor(activity: CustomizePreviewActivity) : this(3, activity)

    constructor(activity: CustomizeSizeActivity) : this(4, activity)

    constructor(activity: PhotoEditActivity) : this(5, activity)

    constructor(activity: SearchActivity) : this(6, activity)

    constructor(activity: SelectPhotoActivity) : this(7, activity)

    constructor(activity: SettingsActivity) : this(8, activity)

    constructor(dialog: OnlineServiceDialog) : this(9, dialog)

    constructor(fragment: EditBackgroundFragment) : this(10, fragment)

    constructor(fragment: EditBeautifyFragment) : this(11, fragment)

    constructor(fragment: MineFragment) : this(12, fragment)

    constructor(fragment: MyOrderFragment) : this(13, fragment)

    /**
     * Position indexes the owner's own adapter data rather than the adapter argument, so both must
     * hold the same list. Kinds with no branch of their own, such as 12, fall through to the else
     * branch, which casts owner to MineFragment.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (kind) {
            0 -> {
                val activity = owner as AIPhotoCategoryActivity
                // The clicked portrait is serialized to JSON with a freshly built Moshi instance
                // and passed as the aiPortrait string extra.
                val aiPortrait = activity.portraitAdapter.data[position] as AIPortrait
                val it = Intent(activity, AIPhotoPreviewActivity::class.java).also { intent ->
                    val builder = Moshi.Builder()
                    intent.putExtra("aiPortrait", builder.build().adapter(AIPortrait::class.java).toJson(aiPortrait))
                }
                activity.startActivity(it)
            }
            1 -> {
                val activity = owner as AIPhotoOrderActivity
                val imageUrlData = activity.adapter.data[position] as ImageUrlData

                val adapter = activity.adapter
                // The old selection is read before it is overwritten so both rows are redrawn;
                // moving from 2 to 5 notifies item 2, then item 5, and clicking the selected row
                // notifies it twice.
                val previousPosition = adapter.selectedPosition
                adapter.selectedPosition = position
                adapter.notifyItemChanged(previousPosition)
                adapter.notifyItemChanged(adapter.selectedPosition)

                // The clicked URL fills the large preview, center-cropped and rounded with a 10 dp
                // radius converted to pixels for the current density.
                val requestBuilder = Glide.with(activity.binding.previewImageView).load(imageUrlData.url)
                    .transform(CenterCrop(), RoundedCorners(ConvertUtils.dp2px(10.0f)))

                requestBuilder.into(activity.binding.previewImageView)
            }
            2 -> {
                val activity = owner as AIPhotoPreviewActivity
                val imageUrlData2 = activity.adapter.data[position] as ImageUrlData

                // Same selection-and-preview update as kind 1, applied to the preview screen's
                // adapter and image view.
                val adapter2 = activity.adapter
                val previousPosition = adapter2.selectedPosition
                adapter2.selectedPosition = position
                adapter2.notifyItemChanged(previousPosition)
                adapter2.notifyItemChanged(adapter2.selectedPosition)

                val requestBuilder2 = Glide.with(activity.binding.previewImageView).load(imageUrlData2.url)
                    .transform(CenterCrop(), RoundedCorners(ConvertUtils.dp2px(10.0f)))

                requestBuilder2.into(activity.binding.previewImageView)
            }
            6 -> {
                val activity = owner as SearchActivity
                // Hot-search items are plain strings; the term is searched, copied into the edit
                // field with the results shown and the keyboard hidden, then reported as a search
                // event.
                val s = activity.hotSearchAdapter.data[position] as String

                activity.searchViewModel.search(s)

                activity.binding.searchResultLayout.setVisibility(View.VISIBLE)
                activity.binding.searchEdit.setText(s)
                KeyboardUtils.hideSoftInput(activity)

                UserBehaviorReporter.reportSearchIdPhoto(s)
            }
            7 -> {
                val activity = owner as SelectPhotoActivity
                val specification = activity.specification
                if (specification != null) {
                    val uri = activity.mPhotosInAlbumAdapter.data[position] as Uri
                    "initView: imageUri = $uri"
                    // Standard ID sizes return the URI to the caller as the imageUri extra with
                    // RESULT_OK and close this screen. AI portrait types load and parse the photo
                    // here instead. Other types, or a null specification, ignore the click.
                    when (specification.type) {
                        ProductType.RAISE_ARM_PHOTO,
                        ProductType.HG_TWO_INCH_PHOTO,
                        ProductType.ONE_INCH_PHOTO,
                        ProductType.TWO_INCH_PHOTO,
                        ProductType.SMALL_ONE_INCH_PHOTO,
                        ProductType.SMALL_ONE_INCH_TWO_PHOTO -> {
                            val intent3 = Intent()
                            intent3.putExtra("imageUri", uri)
                            activity.setResult(Activity.RESULT_OK, intent3)
                            activity.finish()
                        }
                        ProductType.AI_PORTRAIT_PHOTO,
                        ProductType.AI_PORTRAIT_POSE_PHOTO -> {
                            // Launched in lifecycleScope, so loading is cancelled when the
                            // activity is destroyed. Failures go to SelectPhotoExceptionHandler.
                            activity.lifecycleScope.launch(
                                SelectPhotoExceptionHandler(CoroutineExceptionHandler.Key, activity)
                            ) {
                                LoadPhotoCoroutine(activity, uri, specification).invoke()
                            }
                        }
                        else -> {
                        }
                    }
                }
            }
            8 -> {
                val activity = owner as SettingsActivity
                // Opens a guide dialog for the clicked family product under a fixed
                // fragment-manager tag.
                FamilyProductGuideDialog(
                    activity.familyProductAdapter.data[position] as FamilyProduct
                ).show(activity.supportFragmentManager, "FamilyProductGuideDialog")
            }
            10 -> {
                val fragment = owner as EditBackgroundFragment
                // Picking a background clears any fashion colour. The background list takes the
                // new selection while the colour list's selection is set to -1, so no colour stays
                // highlighted.
                val backgroundsAdapter = fragment.backgroundsAdapter
                val previousBackground = backgroundsAdapter.selectedPosition
                backgroundsAdapter.selectedPosition = position
                backgroundsAdapter.notifyItemChanged(previousBackground)
                backgroundsAdapter.notifyItemChanged(backgroundsAdapter.selectedPosition)

                val fashionColorAdapter = fragment.fashionColorAdapter
                val previousColor = fashionColorAdapter.selectedPosition
                fashionColorAdapter.selectedPosition = -1
                fashionColorAdapter.notifyItemChanged(previousColor)
                fashionColorAdapter.notifyItemChanged(fashionColorAdapter.selectedPosition)

                // The view model's selected fashion colour is set to null, keeping it in step with
                // the cleared highlight.
                fragment.viewModel.setBackground(fragment.backgroundsAdapter.data[position] as app.photo.model.BackgroundStyle)
                fragment.viewModel.selectedFashionColor.setValue(null)

                // Report the first background change only once
                if (!fragment.isInitialized) {
                    // The report runs on the reporter's own scope. The flag is set at once without
                    // waiting for it, so later clicks skip the report even if it fails.
                    UserBehaviorReporter.scope.launch {
                        app.idphoto.repo.reportUseChangeBackground()
                    }
                    fragment.isInitialized = true
                }
            }
            11 -> {
                val fragment = owner as EditBeautifyFragment
                // Options respond only while a beautify level exists and is enabled; otherwise the
                // click changes nothing, not even the highlight.
                val beautifyLevel = fragment.viewModel.beautifyLevel.getValue() as BeautifyLevel?

                if (beautifyLevel != null) {
                    if (beautifyLevel.enabled) {
                        val beautifyOptionAdapter = fragment.beautifyOptionAdapter
                        val previousOption = beautifyOptionAdapter.selectedPosition
                        beautifyOptionAdapter.selectedPosition = position
                        beautifyOptionAdapter.notifyItemChanged(previousOption)
                        beautifyOptionAdapter.notifyItemChanged(beautifyOptionAdapter.selectedPosition)

                        // Positions 0 to 3 map to selectedIndex 1 to 4 and to the stored strengths
                        // for skin smoothing, lookup, face warp and eye enlarging. Any other
                        // position leaves selectedIndex unchanged and yields 0.
                        val mLevel1 = when (position) {
                            0 -> {
                                fragment.selectedIndex = 1
                                beautifyLevel.skinSmooth
                            }
                            1 -> {
                                fragment.selectedIndex = 2
                                beautifyLevel.lookup
                            }
                            2 -> {
                                fragment.selectedIndex = 3
                                beautifyLevel.faceWarp
                            }
                            3 -> {
                                fragment.selectedIndex = 4
                                beautifyLevel.eyeEnlarge
                            }
                            else -> 0.0f
                        }

                        // The strength is multiplied by 100 and truncated toward zero for the seek
                        // bar; 0.355 gives progress 35.
                        fragment.binding.intensitySeekBar.setProgress((mLevel1 * 100).toInt())
                    }
                }
            }
            // Order-list clicks go to a new CallbackDispatcher built for the fragment, as a child
            // click with the same adapter, view and position.
            13 -> CallbackDispatcher(owner as MyOrderFragment).onItemChildClick(adapter, view, position)
            else -> {
                val fragment = owner as MineFragment
                val frequentQuestionsAdapter = fragment.frequentQuestionsAdapter
                // Toggles the clicked question in the adapter's expanded-position set, then
                // redraws the whole list so every row re-reads that set.
                if (frequentQuestionsAdapter.expandedPositions.contains(position)) {
                    frequentQuestionsAdapter.expandedPositions.remove(position)
                } else {
                    frequentQuestionsAdapter.expandedPositions.add(position)
                }
                frequentQuestionsAdapter.notifyDataSetChanged()
                "showItem: ${frequentQuestionsAdapter.expandedPositions.size}"
            }
        }
    }

    /**
     * Only allGranted is read; the granted and denied lists are ignored. Kind 3 is the customize
     * preview screen, and every other kind is handled as the customize size screen.
     */
    override fun callback(allGranted: Boolean, granted: List<String>, deniedForever: List<String>, denied: List<String>) {
        when (kind) {
            3 -> {
                val activity = owner as CustomizePreviewActivity
                if (allGranted) {
                    val intent = Intent(activity, SelectPhotoActivity::class.java)
                    val builder = Moshi.Builder()
                    // This branch gets its adapter from a freshly built Moshi, while the size
                    // screen branch uses IdSpecificationJsonAdapter with the shared MoshiHelper
                    // instance. Both write the custom specification as JSON under idSpecification.
                    val jsonAdapter = builder.build().adapter(IdSpecification::class.java)
                    intent.putExtra("idSpecification", jsonAdapter.toJson(IdSpecification.custom))
                    activity.startActivity(intent)
                } else {
                    // A refusal, permanent or not, only shows a short toast and nothing is
                    // retried.
                    Toast.makeText(activity, "没有读取相册权限", Toast.LENGTH_SHORT).show()
                }
            }
            else -> {
                val activity = owner as CustomizeSizeActivity
                if (allGranted) {
                    val intent = Intent(activity, SelectPhotoActivity::class.java)
                    val moshi = MoshiHelper.moshi
                    val jsonAdapter: JsonAdapter<IdSpecification> = IdSpecificationJsonAdapter(moshi)
                    intent.putExtra("idSpecification", jsonAdapter.toJson(IdSpecification.custom))
                    // The size screen starts selection for a result with request code 1001 and
                    // also places that code in the extras under REQUEST_CODE.
                    intent.putExtra("REQUEST_CODE", 1001)
                    activity.startActivityForResult(intent, 1001)
                } else {
                    Toast.makeText(activity, "没有读取相册权限", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    /**
     * Height is the current soft keyboard height in pixels, 0 when hidden. Kind 5 re-anchors a
     * view in the photo editor, and any other kind adjusts the online service dialog.
     */
    override fun onSoftInputChanged(height: Int) {
        when (kind) {
            5 -> {
                val activity = owner as PhotoEditActivity
                "initView: _height = $height"

                val constraintSet = ConstraintSet()
                // The constraint set is cloned from the live root layout so only the edited
                // constraints change when it is applied back.
                constraintSet.clone(activity.binding.rootLayout)

                // While the keyboard is open, the old bottom constraint (side 4) is cleared and
                // the view is pinned to the bottom of R.id.layout with the keyboard height as
                // margin. When it is closed, its bottom is tied to the top (side 3) of another
                // view with a 10 dp margin.
                if (height > 0) {
                    constraintSet.clear(2131231385, 4)
                    constraintSet.connect(2131231385, 4, R.id.layout, 4)
                    constraintSet.setMargin(2131231385, 4, height)
                } else {
                    constraintSet.connect(2131231385, 4, 2131231077, 3)
                    constraintSet.setMargin(2131231385, 4, ConvertUtils.dp2px(10.0f))
                }

                constraintSet.applyTo(activity.binding.rootLayout)
            }
            else -> {
                val dialog = owner as OnlineServiceDialog
                // The content's bottom margin follows the keyboard height, dropping to 0 when it
                // closes. The top margin is kept and the side margins are zeroed. Reassigning
                // layoutParams makes the view lay out again.
                val params = dialog.binding.contentLayout.layoutParams as FrameLayout.LayoutParams
                params.setMargins(0, params.topMargin, 0, height)
                dialog.binding.contentLayout.layoutParams = params
            }
        }
    }
}
