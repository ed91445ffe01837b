/*
 * Binds FrequentQuestion items into rows with a question and an answer. A row whose position is in
 * expandedPositions shows the answer and a down arrow, and every other row hides the answer and
 * shows a right arrow.
 */
package com.priderix.idphoto.ui.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.priderix.idphoto.R
import com.priderix.idphoto.entity.FrequentQuestion

class FrequentQuestionsAdapter :
    BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_frequent_question, null) {

    /**
     * Positions that are currently open. Nothing here adds or removes entries, so the owner
     * updates the list and notifies the rows, and because it stores positions, inserting or
     * removing items changes which question appears open.
     */
    val expandedPositions = arrayListOf<Int>()

    override fun convert(holder: BaseViewHolder, item: Any) {
        val faqItem = item as FrequentQuestion
        val tvQuestion = holder.getView<TextView>(R.id.tv_question)
        val tvAnswer = holder.getView<TextView>(R.id.tv_answer)
        val ivDownArrow = holder.getView<ImageView>(R.id.iv_down_arrow)
        val ivRightArrow = holder.getView<ImageView>(R.id.iv_right_arrow)

        tvQuestion.text = faqItem.question
        tvAnswer.text = faqItem.answer

        val adapterPosition = holder.adapterPosition
        // contains only tests for presence, so a position listed twice still counts once, and
        // removing a single copy leaves that row open.
        if (expandedPositions.contains(adapterPosition)) {
            tvAnswer.visibility = View.VISIBLE
            ivRightArrow.visibility = View.GONE
            ivDownArrow.visibility = View.VISIBLE
        } else {
            tvAnswer.visibility = View.GONE
            ivDownArrow.visibility = View.GONE
            ivRightArrow.visibility = View.VISIBLE
        }
    }

}
