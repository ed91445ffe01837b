/*
 * Binds IdSpecification items into rows showing the spec name and its registration period.
 */
package com.priderix.idphoto.ui.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.priderix.idphoto.R
import com.priderix.idphoto.entity.api.IdSpecification

class HotIdSpecAdapter :
    BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_hot_id_spec, null) {

    override fun convert(holder: BaseViewHolder, item: Any) {
        val idSpecification = item as IdSpecification
        val tvName = holder.getView<TextView>(R.id.tv_id_spec_name)
        val tvRegistrationTime = holder.getView<TextView>(R.id.tv_time)
        tvName.text = idSpecification.name
        tvRegistrationTime.text = context.run {
            // A single-month period uses desc_registration_time_1 with one month, e.g. start and
            // end both 3. Differing months, e.g. 3 and 5, use desc_registration_time_2 with start
            // then end.
            if (idSpecification.registrationStartMonth == idSpecification.registrationEndMonth) {
                getString(R.string.desc_registration_time_1, idSpecification.registrationStartMonth)
            } else {
                getString(R.string.desc_registration_time_2,
                    idSpecification.registrationStartMonth, idSpecification.registrationEndMonth)
            }
        }
    }

}
