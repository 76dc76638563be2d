/*
 * Shows a bottom dialog of link options and opens the chosen option's link in a web page activity.
 */
package com.evbevio.xingliu.dialog.helper

import android.app.Activity
import com.evbevio.android.R
import com.evbevio.xingliu.activity.CommWebPageActivity
import com.evbevio.xingliu.base.dialog.BottomOptionFlowLayoutDialog

object OptionFlowDialogHelper {


    fun showAgentRefWebDialog(
        context: Activity,
        options: MutableList<BottomOptionFlowLayoutDialog.OptionFlowLayoutAction>
    ){
        CommonDialogHelper.showBottomOptionFlowLayoutDialog(context,context.getString(R.string.consider_webpage),options){
            // The callback's argument indexes into options, so the list must still hold that entry
            // when a choice is made.
            CommWebPageActivity.startNormalWebActivity(context,options[it].link,true)
        }
    }



}
