/*
 * A bottom popup for editing a text element, with a text field above a tab-driven ViewPager2 of
 * panels for editing, style and colour. onCreate binds the inflated layout, fills the field from
 * the builder, sizes the panel from a cached keyboard height, builds the pager and tabs, then
 * raises the keyboard or shows the field later. Keyboard height callbacks cache the height, can
 * dismiss the popup, tell the style or colour panel, match the edit panel's height to the keyboard
 * and animate the root content's translationY. Text changes and panel actions go to
 * textEditListener, and onDismiss removes the panel fragments it created.
 */
package com.evbevio.xingliu.canvas_editor.dialog.edittext

import android.animation.ValueAnimator
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.animation.LinearInterpolator
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.evbevio.xingliu.canvas_editor.R
import com.evbevio.xingliu.canvas_editor.databinding.CanvasPopTextElementEditBinding
import com.evbevio.xingliu.canvas_editor.dialog.edittext.listener.TextEditListener
import com.evbevio.xingliu.canvas_editor.dialog.edittext.panel.EditTextPanelFragment
import com.evbevio.xingliu.canvas_editor.dialog.edittext.panel.TextColorPanelFragment
import com.evbevio.xingliu.canvas_editor.dialog.edittext.panel.TextStylePanelFragment
import com.evbevio.xingliu.canvas_editor.dialog.edittext.panel.TextTypefacePanelFragment
import com.evbevio.xingliu.canvas_editor.elements.TextElement
import com.evbevio.xingliu.tool.KVStoreUtil
import com.evbevio.xingliu.tool.extensions.hideSoftInput
import com.evbevio.xingliu.tool.extensions.setOnDebouncedClickListener
import com.evbevio.xingliu.tool.extensions.showSoftInput
import com.lxj.xpopup.core.BottomPopupView
import com.quick.qt.analytics.autotrack.ClickTracker

/**
 * 文字编辑弹窗
 */
class TextElementEditPop(
    mContext: Context,
    private val textElementBuilder: TextElement.Builder,
    private var selectPanelId: Int = TAB_TYPE_EDIT,
    val textEditListener: TextEditListener,
) : BottomPopupView(mContext) {

    /**
     * Latches true the first time a positive keyboard height arrives and is never cleared, so
     * panels only get keyboard notices after the keyboard has appeared once.
     */
    private var isKeyBoardShowed: Boolean = false

    /**
     * Whether the last reported keyboard height was positive; with the edit panel selected, a drop
     * from true to a zero height dismisses the popup.
     */
    private var isKeyboardShow: Boolean = false

    /**
     * Stays null when the popup container has no child, and every view access goes through ?. so
     * nothing runs then.
     */
    private var mBinding: CanvasPopTextElementEditBinding? = null

    /**
     * Set by the adapter as it creates each page, and read for keyboard notices and fragment
     * removal on dismiss.
     */
    private var editTextPanelFragment: EditTextPanelFragment? = null
    private var textStylePanelFragment: TextStylePanelFragment? = null
    private var textTypefacePanelFragment: TextTypefacePanelFragment? = null
    private var textColorPanelFragment: TextColorPanelFragment? = null

    /**
     * Panel ids, matched against TabType.tabId and selectPanelId.
     */
    companion object {
        const val TAB_TYPE_EDIT: Int = 111
        const val TAB_TYPE_TYPEFACE: Int = 222
        const val TAB_TYPE_STYLE: Int = 333
        const val TAB_TYPE_COLOR: Int = 444
    }

    /**
     * Tab order is the pager order: edit at 0, style at 1, colour at 2; the typeface id has no
     * entry here.
     */
    val tabList = buildList {
        val editTabName = context.getString(R.string.text_edit_pop_tab_eidt)
        add(
            TabType(
                tabId = TAB_TYPE_EDIT,
                tabName = editTabName
            )
        )

        val styleTabName = context.getString(R.string.text_edit_pop_tab_style)
        add(
            TabType(
                tabId = TAB_TYPE_STYLE,
                tabName = styleTabName
            )
        )

        val colorTabName = context.getString(R.string.text_edit_pop_tab_color)
        add(
            TabType(
                tabId = TAB_TYPE_COLOR,
                tabName = colorTabName
            )
        )
    }

    override fun getImplLayoutId(): Int {
        return R.layout.canvas_pop_text_element_edit
    }

    /**
     * The order matters: the binding must exist before any step, and initPanel must run before
     * initSoftKeyboard so the selected panel is known when deciding whether to raise the keyboard.
     */
    override fun onCreate() {
        super.onCreate()
        initViewBinding()
        initEditTextData()
        // 默认回显缓存中的键盘高度，如果弹出键盘时再更新
        setPanelHeightParams()
        initPanel()
        initSoftKeyboard()
        initListener()
    }

    private fun initEditTextData() {
        mBinding?.etInput?.setText(textElementBuilder.textContent())
    }

    /**
     * Binds to the first child of the container, which holds the inflated layout returned by
     * getImplLayoutId.
     */
    private fun initViewBinding() {
        if (bottomPopupContainer.childCount > 0) {
            mBinding = CanvasPopTextElementEditBinding.bind(bottomPopupContainer.getChildAt(0))
        }
    }

    private fun initListener() {
        mBinding?.ivClose?.setOnDebouncedClickListener {
            dismiss()
        }
        mBinding?.etInput?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Every edit, including the initial setText if the watcher were attached earlier,
            // would be pushed out, so attaching it after initEditTextData keeps the initial fill
            // silent.
            override fun afterTextChanged(s: Editable?) {
                textEditListener.onTextContentChange(s.toString())
            }
        })
        // Focusing the field brings back the edit panel and slides the content back to
        // translationY 0.
        mBinding?.etInput?.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                // 键盘输入出现时，联动切换面板为编辑面板
                switchPanel(TAB_TYPE_EDIT)
                // 重置PanelHeight
                resetPanelHeight()
            }
        }
    }

    /**
     * Only the edit panel raises the keyboard at once; for other panels the field becomes visible
     * after 100 ms without focus.
     */
    private fun initSoftKeyboard() {
        // 编辑面板时输入框获取焦点并弹出键盘
        if (selectPanelId == TAB_TYPE_EDIT) {
            // 直接显示输入框并拉起软键盘
            mBinding?.etInput?.visibility = VISIBLE

            showTextInputKeyboard()
            // Runs after showTextInputKeyboard put the cursor at the end, so the whole existing
            // text ends up selected for quick replacement.
            mBinding?.etInput?.selectAll()
        } else {
            // 延迟显示输入框
            mBinding?.etInput?.postDelayed({
                mBinding?.etInput?.visibility = VISIBLE
            }, 100)
        }
    }

    private fun showTextInputKeyboard() {
        mBinding?.etInput?.requestFocus()
        mBinding?.etInput?.let { showSoftInput(it) }
        // Falls back to position 0 when the field or its text is null.
        mBinding?.etInput?.setSelection(mBinding?.etInput?.text?.length ?: 0)
    }

    private fun initPanel() {
        // Without a FragmentActivity no adapter or tabs are set up, and the pager stays empty.
        val context = context as? FragmentActivity ?: return
        mBinding?.vpPanelContent?.adapter = object : FragmentStateAdapter(context) {
            override fun getItemCount(): Int {
                return tabList.size
            }

            override fun createFragment(position: Int): Fragment {
                return when (tabList[position].tabId) {
                    TAB_TYPE_EDIT -> {
                        // Each branch stores the new fragment so keyboard callbacks and onDismiss
                        // can reach it.
                        EditTextPanelFragment().also { editTextPanelFragment = it }
                    }

                    TAB_TYPE_TYPEFACE -> {
                        TextTypefacePanelFragment().also { textTypefacePanelFragment = it }
                    }

                    TAB_TYPE_STYLE -> {
                        // Style and colour panels start from the builder's current values and
                        // report changes straight to textEditListener.
                        TextStylePanelFragment.newInstance(
                            textSizePixels = textElementBuilder.textSize(),
                            isBold = textElementBuilder.isBold(),
                            isItalic = textElementBuilder.isItalic(),
                            hasUnderline = textElementBuilder.hasUnderline(),
                            hasDeleteLine = textElementBuilder.hasDeleteLine(),
                            isVertical = textElementBuilder.isVertical(),
                            textEditListener = textEditListener
                        ).also { textStylePanelFragment = it }
                    }

                    TAB_TYPE_COLOR -> {
                        TextColorPanelFragment.newInstance(
                            textColor = textElementBuilder.textColor(),
                            textEditListener = textEditListener
                        ).also { textColorPanelFragment = it }
                    }

                    else -> EditTextPanelFragment()
                }
            }
        }
        // Keeping all three pages alive makes sure every panel reference is set and kept while
        // switching tabs.
        mBinding?.vpPanelContent?.offscreenPageLimit = tabList.size
        // Swiping is off, so pages change only through tabs or switchPanel.
        mBinding?.vpPanelContent?.isUserInputEnabled = false
        initTab()

        // 默认展示选中的面板
        switchPanel(selectPanelId)
    }

    /**
     * Maps a panel id to its pager position and jumps there without a smooth scroll.
     */
    private fun switchPanel(panelId: Int) {
        val index = tabList.indexOfFirst { it.tabId == panelId }
        mBinding?.vpPanelContent?.setCurrentItem(index, false)
    }

    private fun initTab() {
        mBinding?.let { mBinding ->
            TabLayoutMediator(mBinding.panelTabs, mBinding.vpPanelContent) { tab, position ->
                tab.text = tabList[position].tabName
            }.attach()
            // The mediator keeps tabs and pages in step, so a page change made by switchPanel also
            // reaches this listener.
            mBinding.panelTabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    // The tab is found by its label; with no match the selection falls back to the
                    // edit panel.
                    val selectedTab = tabList.find { it.tabName == tab.text }
                    selectPanelId = selectedTab?.tabId ?: TAB_TYPE_EDIT
                    // 切换到非编辑面板时收起软键盘
                    if (selectPanelId != TAB_TYPE_EDIT) {
                        mBinding.etInput?.let { hideSoftInput(it) }
                    } else {
                        // 切换回文字编辑面板时，重新拉起键盘
                        showTextInputKeyboard()
                    }
                    ClickTracker.trackTabLayoutSelected(this, tab)
                }

                override fun onTabReselected(tab: TabLayout.Tab) {

                }

                override fun onTabUnselected(tab: TabLayout.Tab) {

                }
            })
        }
    }

    /**
     * Worked case: height 800 caches 800, sets isKeyboardShow; on the edit panel the pager becomes
     * 800 tall and content animates to 0, while on the style panel content moves to minus that
     * panel's avoidance height.
     */
    override fun onKeyboardHeightChange(height: Int) {
        super.onKeyboardHeightChange(height)
        if (height > 0) {
            KVStoreUtil.putSPValue(key = "soft_keyboard_height", value = height)
        }
        // Keyboard closing while editing closes the whole popup; the return skips caching state
        // and animating.
        if (height <= 0 && selectPanelId == TAB_TYPE_EDIT && isKeyboardShow) {
            dismiss()
            return
        }
        val shouldShowKeyboard: Boolean = height > 0
        isKeyboardShow = shouldShowKeyboard
        if (shouldShowKeyboard) {
            isKeyBoardShowed = true
        }

        // 通知当前面板键盘状态变化
        if (isKeyBoardShowed) {
            // The typeface branch does nothing.
            when (selectPanelId) {
                TAB_TYPE_TYPEFACE -> {

                }

                TAB_TYPE_STYLE -> {
                    textStylePanelFragment?.onKeyboardChange(shouldShowKeyboard)
                }

                TAB_TYPE_COLOR -> {
                    textColorPanelFragment?.onKeyboardChange(shouldShowKeyboard)
                }
            }
        }

        // 输入框有焦点时切换到编辑面板
        if (isKeyboardShow && mBinding?.etInput?.hasFocus() == true) {
            // Covers the keyboard opening while another panel is selected but the field holds
            // focus.
            switchPanel(TAB_TYPE_EDIT)
        }
        // 文字编辑面板高度与键盘高度同步
        if (isKeyboardShow && selectPanelId == TAB_TYPE_EDIT) {
            // Only reached with a positive height, so the pager is never sized to zero here.
            checkResetPanelHeight(height)
        }
        // 键盘规避动画
        if (isKeyboardShow) {
            val textInputViewHeight: Int = when (selectPanelId) {
                TAB_TYPE_TYPEFACE -> {
                    0
                }

                TAB_TYPE_STYLE -> {
                    textStylePanelFragment?.getAvoidanceHeight(height) ?: 0
                }

                TAB_TYPE_COLOR -> {
                    textColorPanelFragment?.getAvoidanceHeight(height) ?: 0
                }

                else -> 0
            }
            // Negated so the content moves up by the height the panel asks for; the edit panel and
            // any unknown id give 0.
            val offset = -textInputViewHeight
            avoidanceKeyboard(offset)
        } else {
            // Keyboard hidden on a non-edit panel, or not yet shown, slides the content back to 0.
            resetPanelHeight()
        }
    }

    /**
     * Kept so a new avoidance animation can cancel one still running.
     */
    private var keyboardAvoidanceAnim: ValueAnimator? = null

    // 避开键盘动画
    private fun avoidanceKeyboard(height: Int) {
        // Cancelling first lets the new animation start from wherever the old one stopped, read
        // below as the current translationY.
        keyboardAvoidanceAnim?.let {
            if (it.isRunning) {
                it.cancel()
            }
        }
        val curTranslateY: Float = mBinding?.llRootContent?.translationY ?: 0f
        // The parameter is a translationY target, not a height: from -200 to 0 the content slides
        // down 200 px over 100 ms.
        val animator = ValueAnimator.ofFloat(curTranslateY, height.toFloat())
        animator.duration = 100
        animator.interpolator = LinearInterpolator()
        animator.addUpdateListener {
            mBinding?.llRootContent?.translationY = it.animatedValue as Float
        }
        animator.start()
        keyboardAvoidanceAnim = animator
    }

    // 重置面板高度
    private fun resetPanelHeight() {
        avoidanceKeyboard(0)
    }

    /**
     * Skips relayout when the pager already has this exact height.
     */
    private fun checkResetPanelHeight(keyboardHeight: Int) {
        if (mBinding?.vpPanelContent?.layoutParams?.height == keyboardHeight) {
            return
        }
        setPanelHeightParams(keyboardHeight)
    }

    /**
     * Null or 0 falls back to the cached keyboard height; with nothing cached, the layout height
     * is left as is, so a first open keeps the XML height until the keyboard reports.
     */
    private fun setPanelHeightParams(panelHeight: Int? = null) {
        val safeHeight: Int = if (panelHeight == null || panelHeight == 0) {
            KVStoreUtil.getSPInt("soft_keyboard_height", 0)
        } else {
            panelHeight
        }
        if (safeHeight == 0) {
            return
        }

        val panelLP = mBinding?.vpPanelContent?.layoutParams
        if (panelLP != null) {
            panelLP.height = safeHeight
            mBinding?.vpPanelContent?.layoutParams = panelLP
            mBinding?.vpPanelContent?.requestLayout()
        }

    }

    /**
     * Hides the keyboard and stops the avoidance animation before tearing down fragments.
     */
    override fun onDismiss() {
        mBinding?.etInput?.let { hideSoftInput(it) }
        keyboardAvoidanceAnim?.let {
            if (it.isRunning) {
                it.cancel()
            }
        }
        // FragmentStateAdapter added the panels to the activity's fragment manager, so they are
        // removed there explicitly.
        val context = context
        if (context is FragmentActivity) {
            val fragmentTransaction = context.supportFragmentManager.beginTransaction()
            editTextPanelFragment?.let {
                fragmentTransaction.remove(it)
            }
            textStylePanelFragment?.let {
                fragmentTransaction.remove(it)
            }
            textColorPanelFragment?.let {
                fragmentTransaction.remove(it)
            }
            textTypefacePanelFragment?.let {
                fragmentTransaction.remove(it)
            }
            // Allowing state loss lets the removal commit even if the activity has already saved
            // its state.
            fragmentTransaction.commitAllowingStateLoss()
        }
        super.onDismiss()
    }

    /**
     * One tab: the panel id and its label, the label also being the key used to find the tab on
     * selection.
     */
    data class TabType(
        val tabId: Int,
        val tabName: String,
    )
}
