/*
 * Makes the grid's header row start a camera capture. A tap on the header area looks up the
 * hosting activity and calls takePicture only when that activity is a PickerActivity. Any
 * exception is printed and swallowed.
 */
package com.sangcomz.fishbun

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.zenderia.app.R
import com.zenderia.app.util.ToastUtils
import org.jetbrains.anko.sdk27.coroutines.onClick

class PickerHeaderHolder(view: View) : RecyclerView.ViewHolder(view) {

    init {
        val layout = itemView.findViewById<ConstraintLayout>(R.id.area_header)
        layout.onClick {
            try {
                val context = ToastUtils.getActivity(itemView)
                if (context is PickerActivity) {
                    context.takePicture()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
