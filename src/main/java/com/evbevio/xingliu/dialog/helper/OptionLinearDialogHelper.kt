/*
 * Builds bottom option menus for model, comment and image screens by turning string-resource
 * labels and callbacks into OptionAction entries and passing them as an array to
 * CommonDialogHelper.showBottomOptionDialog. The object keeps no state, so the methods can be
 * called in any order, and each call builds a fresh action array. The comment menus always pass
 * exactly two actions. The more-action menus add only the callbacks that are non-null, in a fixed
 * order, before showing.
 */
package com.evbevio.xingliu.dialog.helper

import android.app.Activity
import com.evbevio.android.R
import com.evbevio.xingliu.activity.detail.ModelDetailActivity
import com.evbevio.xingliu.base.dialog.BottomOptionDialog.OptionAction
import com.evbevio.xingliu.utils.PublicRequestEventHelper

object OptionLinearDialogHelper {

    /**
     * The first entry's label follows isCollect: true shows the collect_cancel string and false
     * shows the collect string. The same isCollect value is passed to
     * PublicRequestEventHelper.collectModel when the entry is tapped.
     */
    fun showCollectModelDialog(activity:Activity,modelVersionUuid:String,modelVersionId:String,modelUuid:String,coverImgUrl: String,isCollect:Boolean){
        CommonDialogHelper.showBottomOptionDialog(
            activity,
            false,
            actions = arrayOf(OptionAction(if(isCollect)activity.getString(R.string.collect_cancel) else activity.getString(R.string.collect),false,{
                PublicRequestEventHelper.collectModel(activity,modelVersionUuid,modelVersionId,modelUuid,isCollect)
            }),
            OptionAction(activity.getString(R.string.model_detail),false,{
                ModelDetailActivity.startActivity(activity,modelUuid,modelVersionId,modelVersionId,coverImgUrl)
            })))
    }

    /**
     * Reply is listed first and report second, and both callbacks are passed through unchanged.
     */
    fun showReplyCommentDialog(
        activity: Activity,
        replyAction : () -> Unit,
        reportAction : () -> Unit
    ){
        CommonDialogHelper.showBottomOptionDialog(
            activity,
            true,
            actions = arrayOf(OptionAction(activity.getString(R.string.replay),false,replyAction),OptionAction(activity.getString(R.string.report),true,reportAction))
        )
    }

    /**
     * Uses the same two-entry layout as the reply dialog, with delete in place of report.
     */
    fun showDeleteCommentDialog(
        activity: Activity,
        replyAction : () -> Unit,
        deleteAction : () -> Unit
    ){
        CommonDialogHelper.showBottomOptionDialog(
            activity,
            true,
            actions = arrayOf(OptionAction(activity.getString(R.string.replay),false,replyAction),OptionAction(activity.getString(R.string.delete),true,deleteAction))
        )
    }

    fun showModelDetailMoreActionDialog(
        activity: Activity,
        tipOff : (()->Unit)?
    ){

        // When tipOff is null nothing is added, and the dialog is still shown with an empty action
        // array.
        val actionList = mutableListOf<OptionAction>()

        tipOff?.let {
            actionList.add(OptionAction(activity.getString(R.string.report),false,tipOff))
        }

        CommonDialogHelper.showBottomOptionDialog(activity, false, actions = actionList.toTypedArray())
    }

    fun showImageDetailMoreActionDialog(
        activity: Activity,
        saveImage : () -> Unit,
        editReleaseInfo : (() -> Unit)?,
        deleteImage : (() -> Unit)?,
        tipOff : (() -> Unit)?
    ){
        // Save image is always first, and edit, delete and report follow in that order, each only
        // when its callback is non-null. For example, a non-null deleteImage with null
        // editReleaseInfo and tipOff gives two entries: save, then delete.
        val actionList = mutableListOf<OptionAction>()

        actionList.add(OptionAction(activity.getString(R.string.save_image),false,saveImage))

        editReleaseInfo?.let {
            actionList.add(OptionAction(activity.getString(R.string.edit),false,editReleaseInfo))
        }

        deleteImage?.let {
            actionList.add(OptionAction(activity.getString(R.string.delete),true,deleteImage))
        }

        tipOff?.let {
            actionList.add(OptionAction(activity.getString(R.string.report),false,tipOff))
        }

        CommonDialogHelper.showBottomOptionDialog(activity, false, actions = actionList.toTypedArray())
    }
}
