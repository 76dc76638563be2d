/*
 * Edits the user's display name. initData finds the views and fills the field from
 * UserManager.name. initListener attaches a watcher that updates the length counter and the colour
 * of the save button. Tapping save stores the text in UserManager.name and closes the screen. The
 * view fields stay null until initData runs, so listeners attached before that would be skipped
 * silently by the null-safe calls.
 */
package com.evbevio.xingliu.activity.set

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.evbevio.android.R
import com.evbevio.xingliu.base.BaseActivity
import com.evbevio.xingliu.data.user.UserManager
import com.quick.qt.analytics.autotrack.ClickTracker

class SetUserNameActivity(private val mContentView: Int = R.layout.activity_set_user_name) :
    BaseActivity() {

    private var editName: EditText? = null
    private var nameSize: TextView? = null
    private var nameSave: TextView? = null

    override fun getMContentView(): Int {
        return mContentView
    }

    override fun initView() {
        findViewById<TextView>(R.id.title_tv)?.text = getString(R.string.name_edit)
    }

    override fun initData() {
        editName = findViewById<EditText>(R.id.edit_name)
        nameSize = findViewById<TextView>(R.id.name_size)
        nameSave = findViewById<TextView>(R.id.title_right_tv)

        // The save button starts grey. The watcher turns it black once the text has two or more
        // characters.
        nameSave?.setTextColor(getColor(R.color.grey))
        nameSave?.alpha = 1.0f
        nameSave?.text = getString(R.string.save)

        findViewById<TextView>(R.id.name_hint)?.text = getString(R.string.user_name_set_notice)

        editName?.apply {
            val name = UserManager.name
            // A null stored name shows as an empty field.
            setText(name ?: "")
        }
    }

    override fun initListener() {
        editName?.let {
            it.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    // The counter shows the current length against 24, for example "Tom" gives
                    // "3/24". The watcher itself does not cap the input at 24.
                    nameSize?.text = "${s?.length ?: 0}/24"

                    if ((s?.length ?: 0) > 1) {
                        nameSave?.setTextColor(getColor(R.color.black))
                    } else {
                        nameSave?.setTextColor(getColor(R.color.grey))
                    }
                }
            })
        }

        findViewById<View>(R.id.title_back)?.setOnClickListener {
            finish()
            ClickTracker.trackViewOnClick(it)
        }

        nameSave?.setOnClickListener {
            val nameLength = editName?.text?.length ?: 0
            // Names shorter than two characters are not saved, but the tap is still tracked. For
            // example, "A" stays unsaved and the screen stays open, which matches the grey colour
            // rule in the watcher.
            if (nameLength < 2) {
                ClickTracker.trackViewOnClick(it)
                return@setOnClickListener
            }
            val name = editName?.text?.toString() ?: ""
            UserManager.name = name
            finish()
            ClickTracker.trackViewOnClick(it)
        }
    }
}
