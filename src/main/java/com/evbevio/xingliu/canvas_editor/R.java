package com.evbevio.xingliu.canvas_editor;

public final class R {
  private R() {}

  public static final class attr {
    /** 画板编辑高度 */
    public static final int canvas_frameHeight = 0x7f0400a6;

    /** 画板编辑宽度 */
    public static final int canvas_frameWidth = 0x7f0400a7;

    private attr() {}
  }

  public static final class color {
    /** 底色 */
    public static final int canvas_color_editor_background = 0x7f060051;

    /** 控制面板背景 */
    public static final int canvas_color_editor_panel = 0x7f060052;

    /** 控制面板中间样式阴影 */
    public static final int canvas_color_editor_panel_center_shadow = 0x7f060053;

    /** 控制面板阴影 */
    public static final int canvas_color_editor_panel_shadow = 0x7f060054;

    /** 控制面板灰色文本 */
    public static final int canvas_color_gray_text = 0x7f060055;

    /** 分割线颜色 */
    public static final int canvas_divider_color = 0x7f060056;

    /** 边框颜色 */
    public static final int canvas_editor_border = 0x7f060057;

    /** 画板边框颜色 */
    public static final int canvas_editor_frame_color = 0x7f060058;

    /** 提示 */
    public static final int canvas_editor_hint = 0x7f060059;

    /** 禁用状态背景 */
    public static final int canvas_item_un_selectable_background = 0x7f06005a;

    /** 禁用状态的文本颜色 */
    public static final int canvas_item_un_selectable_text_color = 0x7f06005b;

    /** 全局蒙层 */
    public static final int canvas_mask = 0x7f06005c;

    /** 选中颜色 */
    public static final int canvas_select_color = 0x7f06005d;

    /** 选中按钮颜色 */
    public static final int canvas_selector_button_color = 0x7f06005e;

    /** 文本编辑面板文本选择器 */
    public static final int canvas_text_edit_panel_theme = 0x7f06005f;

    /** 默认颜色 */
    public static final int canvas_un_select_color = 0x7f060060;

    /** 可用状态按钮文本颜色 */
    public static final int canvas_can_enabled_btn_text_color = 0x7f060050;

    private color() {}
  }

  public static final class dimen {
    /** 控制底部按钮距离底部 */
    public static final int canvas_control_action_bar_bottom = 0x7f070054;

    /** 底部操作栏高度 */
    public static final int canvas_control_action_bar_height = 0x7f070055;

    /** 底部操作栏高度（不含底部距离） */
    public static final int canvas_control_action_bar_height_ignore_bottom = 0x7f070056;

    /** 带输入框的底部操作栏高度 */
    public static final int canvas_control_action_bar_height_with_input = 0x7f070057;

    /** 画板距离底部操作栏距离 */
    public static final int canvas_frame_margin_bottom = 0x7f070058;

    /** 画板水平边距 */
    public static final int canvas_frame_margin_horizontal = 0x7f070059;

    /** 画板距离顶部操作栏距离 */
    public static final int canvas_frame_margin_top = 0x7f07005a;

    /** 画板垂直边距 */
    public static final int canvas_frame_margin_vertical = 0x7f07005b;

    /** 更改透明度面板高度 */
    public static final int canvas_panel_change_alpha_height = 0x7f07005c;

    /** 改变尺寸面板高度 */
    public static final int canvas_panel_change_size_height = 0x7f07005d;

    /** 修改清晰度面板高度 */
    public static final int canvas_panel_modify_definition_height = 0x7f07005e;

    /** 保存图片面板高度 */
    public static final int canvas_panel_save_image_height = 0x7f07005f;

    /** 操作栏高度 */
    public static final int canvas_top_bar_height = 0x7f070060;

    private dimen() {}
  }

  public static final class drawable {
    /** 发送指令按钮 */
    public static final int agent_send_command_btn = 0x7f08005b;

    /** 调节数值进度条 */
    public static final int canvas_adjust_value_seek_bar = 0x7f08008f;

    /** 调节数值进度条 */
    public static final int canvas_adjust_value_seek_bar_bg = 0x7f080090;

    /** 调节数值进度条 */
    public static final int canvas_adjust_value_seek_bar_thumb = 0x7f080091;

    /** agent 生成 */
    public static final int canvas_agent_generator_complete = 0x7f080092;

    /** agent 生成 */
    public static final int canvas_agent_generator_loading = 0x7f080093;

    /** agent 生成 */
    public static final int canvas_agent_generator_shimmer = 0x7f080094;

    /** 文字气泡底部箭头 */
    public static final int canvas_bubble_bottom_arrow = 0x7f080095;

    /** 画板棋盘底色 */
    public static final int canvas_checkerboard_bg = 0x7f080096;

    /** 控制面板 */
    public static final int canvas_control_panel_bg = 0x7f080097;

    /** 加载动画 */
    public static final int canvas_ic_loading = 0x7f080098;

    /** 吸管 */
    public static final int canvas_ic_straw = 0x7f080099;

    /** 指令 */
    public static final int canvas_icon_agent_command = 0x7f08009a;

    /** 清晰度 */
    public static final int canvas_icon_ai_definition = 0x7f08009b;

    /** 箭头向下 */
    public static final int canvas_icon_arrow_down = 0x7f08009c;

    /** 返回 */
    public static final int canvas_icon_back = 0x7f08009d;

    /** 画笔 */
    public static final int canvas_icon_brush = 0x7f08009e;

    /** 画布大小 */
    public static final int canvas_icon_canva_size = 0x7f08009f;

    /** 换一批 */
    public static final int canvas_icon_change = 0x7f0800a0;

    /** 选择 */
    public static final int canvas_icon_choice = 0x7f0800a1;

    /** 关闭 */
    public static final int canvas_icon_close = 0x7f0800a2;

    /** 颜色 */
    public static final int canvas_icon_color_palette = 0x7f0800a3;

    /** 确认 */
    public static final int canvas_icon_confirm = 0x7f0800a4;

    /** 复制 */
    public static final int canvas_icon_copy = 0x7f0800a5;

    /** 抠图 */
    public static final int canvas_icon_cutout = 0x7f0800a6;

    /** 清晰度 */
    public static final int canvas_icon_definition = 0x7f0800a7;

    /** 下载 */
    public static final int canvas_icon_download = 0x7f0800a8;

    /** 键盘 */
    public static final int canvas_icon_edit_keyboard = 0x7f0800a9;

    /** 拖动，改变角度 */
    public static final int canvas_icon_element_drag_angle = 0x7f0800aa;

    /** 旋转 */
    public static final int canvas_icon_element_rotate = 0x7f0800ab;

    /** 橡皮擦 */
    public static final int canvas_icon_eraser = 0x7f0800ac;

    /** 画布尺寸 */
    public static final int canvas_icon_frame_size = 0x7f0800ad;

    /** 画布尺寸 */
    public static final int canvas_icon_frame_size_1_1 = 0x7f0800ae;

    /** 画布尺寸 */
    public static final int canvas_icon_frame_size_2_3 = 0x7f0800af;

    /** 画布尺寸 */
    public static final int canvas_icon_frame_size_3_2 = 0x7f0800b0;

    /** 图片编辑 */
    public static final int canvas_icon_image_edit = 0x7f0800b1;

    /** 像素精修 */
    public static final int canvas_icon_pixel_refinement = 0x7f0800b2;

    /** 消耗币 */
    public static final int canvas_icon_power = 0x7f0800b3;

    /** 重做 */
    public static final int canvas_icon_redo = 0x7f0800b4;

    /** 丰富细节 */
    public static final int canvas_icon_rich_details = 0x7f0800b5;

    /** 选中 */
    public static final int canvas_icon_selected = 0x7f0800b6;

    /** 发送到聊天 */
    public static final int canvas_icon_send_to_chat = 0x7f0800b7;

    /** 文本 */
    public static final int canvas_icon_text = 0x7f0800b8;

    /** 文本大小 */
    public static final int canvas_icon_text_size = 0x7f0800b9;

    /** 透明度 */
    public static final int canvas_icon_transparency = 0x7f0800ba;

    /** 删除 */
    public static final int canvas_icon_trash = 0x7f0800bb;

    /** 撤销 */
    public static final int canvas_icon_undo = 0x7f0800bc;

    /** 上传图片 */
    public static final int canvas_icon_upload_image = 0x7f0800bd;

    /** 画板左侧阴影 */
    public static final int canvas_panel_left_shadow = 0x7f0800be;

    /** 画板右侧阴影 */
    public static final int canvas_panel_right_shadow = 0x7f0800bf;

    /** 设置字号大小 */
    public static final int canvas_seek_bar_text_size_change = 0x7f0800c0;

    /** 设置字号大小 */
    public static final int canvas_seek_bar_text_size_change_bg = 0x7f0800c1;

    /** 设置字号大小 */
    public static final int canvas_seek_bar_text_size_change_thumb = 0x7f0800c2;

    /** 加粗选中 */
    public static final int canvas_text_bold_btn_select = 0x7f0800c3;

    /** 加粗未选中 */
    public static final int canvas_text_bold_btn_un_select = 0x7f0800c4;

    /** 删除线选中 */
    public static final int canvas_text_delete_line_btn_select = 0x7f0800c5;

    /** 删除线未选中 */
    public static final int canvas_text_delete_line_btn_un_select = 0x7f0800c6;

    /** 倾斜选中 */
    public static final int canvas_text_italics_btn_select = 0x7f0800c7;

    /** 倾斜未选中 */
    public static final int canvas_text_italics_btn_un_select = 0x7f0800c8;

    /** 水平排版 */
    public static final int canvas_text_orientation_horizontal_btn = 0x7f0800c9;

    /** 竖直排版 */
    public static final int canvas_text_orientation_vertical_btn = 0x7f0800ca;

    /** 下划线选中 */
    public static final int canvas_text_underline_btn_select = 0x7f0800cb;

    /** 下划线未选中 */
    public static final int canvas_text_underline_btn_un_select = 0x7f0800cc;

    /** 教程 */
    public static final int canvas_tutorial_btn = 0x7f0800cd;

    /** 播放 */
    public static final int canvas_video_start_btn = 0x7f0800ce;

    /** 向上箭头 */
    public static final int icon_arrow_up_2 = 0x7f080102;

    private drawable() {}
  }

  public static final class id {
    /** 顶部操作栏 */
    public static final int actionBar = 0x7f09003f;

    /** 添加图片 */
    public static final int btnAddImageElement = 0x7f0900b3;

    /** 添加文本 */
    public static final int btnAddTextElement = 0x7f0900b4;

    /** 返回按钮 */
    public static final int btnBack = 0x7f0900b5;

    /** 更改透明度 */
    public static final int btnChangeAlpha = 0x7f0900ba;

    /** 更改颜色 */
    public static final int btnChangeColor = 0x7f0900bb;

    /** 更改清晰度 */
    public static final int btnChangeDefinition = 0x7f0900bc;

    /** 更改字体 */
    public static final int btnChangeFont = 0x7f0900bd;

    /** 改变尺寸 */
    public static final int btnChangeSize = 0x7f0900bf;

    /** 生成的指令选择 */
    public static final int btnChoice = 0x7f0900c1;

    /** 关闭按钮 */
    public static final int btnClose = 0x7f0900c3;

    /** 底部指令 */
    public static final int btnCommand = 0x7f0900c4;

    /** 确认按钮 */
    public static final int btnConfirm = 0x7f0900c5;

    /** 拷贝按钮 */
    public static final int btnCopy = 0x7f0900c6;

    /** 当前尺寸 */
    public static final int btnCurrentSize = 0x7f0900c7;

    /** 当前尺寸 */
    public static final int btnCurrentSizeIcon = 0x7f0900c8;

    /** 当前尺寸 */
    public static final int btnCurrentSizeText = 0x7f0900c9;

    /** 抠图 */
    public static final int btnCutout = 0x7f0900ca;

    /** 删除按钮 */
    public static final int btnDelete = 0x7f0900cc;

    /** 下载按钮 */
    public static final int btnDownload = 0x7f0900ce;

    /** 编辑按钮 */
    public static final int btnEdit = 0x7f0900d0;

    /** 重做按钮 */
    public static final int btnRedo = 0x7f0900df;

    /** 替换 */
    public static final int btnReplace = 0x7f0900e0;

    /** 保存 */
    public static final int btnSave = 0x7f0900e2;

    /** 发送按钮 */
    public static final int btnSend = 0x7f0900e5;

    /** 发送到聊天 */
    public static final int btnSendToChat = 0x7f0900e6;

    /** 1:1按钮 */
    public static final int btnSize1By1 = 0x7f0900ea;

    /** 1:1按钮 */
    public static final int btnSize1By1Icon = 0x7f0900eb;

    /** 1:1按钮 */
    public static final int btnSize1By1Text = 0x7f0900ec;

    /** 2:3按钮 */
    public static final int btnSize2By3 = 0x7f0900ed;

    /** 2:3按钮 */
    public static final int btnSize2By3Icon = 0x7f0900ee;

    /** 2:3按钮 */
    public static final int btnSize2By3Text = 0x7f0900ef;

    /** 3:2按钮 */
    public static final int btnSize3By2 = 0x7f0900f0;

    /** 3:2按钮 */
    public static final int btnSize3By2Icon = 0x7f0900f1;

    /** 3:2按钮 */
    public static final int btnSize3By2Text = 0x7f0900f2;

    /** 智能消除 */
    public static final int btnSmartElimination = 0x7f0900f3;

    /** 查看教程 */
    public static final int btnTutorial = 0x7f0900f8;

    /** 撤销按钮 */
    public static final int btnUndo = 0x7f0900f9;

    /** 数值气泡 */
    public static final int bubbleValuePop = 0x7f0900ff;

    /** 改变尺寸操作栏 */
    public static final int changeSizeModeBar = 0x7f090111;

    /** 编辑面板 */
    public static final int clPanel = 0x7f090124;

    /** 颜色选择 */
    public static final int colorComposer = 0x7f09013f;

    /** 颜色预览块 */
    public static final int colorPreView = 0x7f090140;

    /** 吸管按钮 */
    public static final int colorStrawView = 0x7f090141;

    /** 弹窗正文容器 */
    public static final int dialogContent = 0x7f090171;

    /** 编辑视图 */
    public static final int editorView = 0x7f0901a8;

    /** 输入框 */
    public static final int etCommandInput = 0x7f0901b3;

    /** 输入框 */
    public static final int etInput = 0x7f0901b5;

    /** 执行指令 */
    public static final int executeChoiceBar = 0x7f0901bc;

    /** brush */
    public static final int flBrush = 0x7f0901d5;

    /** 生成视图 */
    public static final int flGeneratorContent = 0x7f0901dc;

    /** 生成视图 */
    public static final int flGeneratorState = 0x7f0901dd;

    /** rich details 视图 */
    public static final int flRichDetails = 0x7f0901ef;

    /** 吸管按钮 */
    public static final int flStrawBtn = 0x7f0901f1;

    /** 文本样式菜单按钮 */
    public static final int flTextStyleMenuBtn = 0x7f0901f3;

    /** 格式选择 */
    public static final int formatSelect = 0x7f0901fd;

    /** 画板编辑操作栏 */
    public static final int frameEditorModeBar = 0x7f090203;

    /** 颜色HUE条 */
    public static final int hueSlider = 0x7f090224;

    /** 图片编辑 */
    public static final int imageEditorModeBar = 0x7f090232;

    /** 图片编辑 */
    public static final int imageEditorView = 0x7f090233;

    /** 图片元素编辑 */
    public static final int imageElementEditorModeBar = 0x7f090234;

    /** 背景 */
    public static final int ivBg = 0x7f09028b;

    /** 关闭按钮 */
    public static final int ivClose = 0x7f09028f;

    /** 提示的 icon */
    public static final int ivIcon = 0x7f0902a4;

    /** 消耗币 */
    public static final int ivPowerLoading = 0x7f0902c6;

    /** 重做按钮 */
    public static final int ivRedo = 0x7f0902ca;

    /** 选择按钮 */
    public static final int ivSelected = 0x7f0902d7;

    /** 开始设计 */
    public static final int ivStart = 0x7f0902dd;

    /** 生成完成 */
    public static final int ivStateComplete = 0x7f0902de;

    /** 生成 loading */
    public static final int ivStateLoading = 0x7f0902df;

    /** 选择按钮 */
    public static final int ivUnSelected = 0x7f0902e7;

    /** 撤销按钮 */
    public static final int ivUndo = 0x7f0902e8;

    /** jpg 格式 */
    public static final int iv_image_selected_jpg = 0x7f0902ee;

    /** png 格式 */
    public static final int iv_image_selected_png = 0x7f0902ef;

    /** 消耗币 */
    public static final int llPower = 0x7f090332;

    /** 文字气泡中内容 */
    public static final int llTextColorInputContentView = 0x7f09033d;

    /** 文字气泡中内容 */
    public static final int llTextSizeContentView = 0x7f09033e;

    /** jpg 选择的ll */
    public static final int ll_format_selector_jpg = 0x7f090340;

    /** png 选择的ll */
    public static final int ll_format_selector_png = 0x7f090341;

    /** 根布局 */
    public static final int llRootContent = 0x7f09033b;

    /** 面板内容 */
    public static final int panelContent = 0x7f09040e;

    /** 面板 tabs */
    public static final int panelTabs = 0x7f09040f;

    /** placeholder */
    public static final int placeholder = 0x7f090424;

    /** 输入框 */
    public static final int rlInput = 0x7f090477;

    /** rl_format_selector */
    public static final int rl_format_selector = 0x7f09047a;

    /** 根布局 */
    public static final int rootContentView = 0x7f09047c;

    /** 按钮 */
    public static final int rtButton = 0x7f090482;

    /** 清晰度选择 */
    public static final int rvDefinitionSelect = 0x7f090486;

    /** 选择字体 */
    public static final int rvFont = 0x7f09048a;

    /** 生成的指令 */
    public static final int rvOptions = 0x7f090498;

    /** 像素精修选择 */
    public static final int rvPixelRefineSelect = 0x7f090499;

    /** 带文本的菜单列表 */
    public static final int rvTextStyleMenu = 0x7f0904a7;

    /** brush 的尺寸 */
    public static final int sbBrushSize = 0x7f0904b2;

    /** 修改透明度 */
    public static final int sbChangeAlpha = 0x7f0904b3;

    /** details value */
    public static final int sbDetailsValue = 0x7f0904b4;

    /** text size */
    public static final int sbTextSize = 0x7f0904b5;

    /** Shimmer 效果 */
    public static final int shimmerFrameLayout = 0x7f0904e4;

    /** 弹出指令的蒙层 */
    public static final int showInputMask = 0x7f0904e9;

    /** 滚动栏 */
    public static final int svBar = 0x7f090521;

    /** 文本元素编辑 */
    public static final int textElementEditorModeBar = 0x7f09053c;

    /** 顶部操作栏 */
    public static final int topBar = 0x7f09056e;

    /** 顶部操作栏 */
    public static final int topBarPrimary = 0x7f09056f;

    /** 顶部操作栏 */
    public static final int topBarSecond = 0x7f090570;

    /** 取消 */
    public static final int tvCancel = 0x7f090589;

    /** 颜色 */
    public static final int tvColor = 0x7f09058e;

    /** 完成 */
    public static final int tvComplete = 0x7f090596;

    /** intelligence guide */
    public static final int tvGuideLater = 0x7f0905b3;

    /** intelligence guide */
    public static final int tvGuidePrompt = 0x7f0905b4;

    /** 消耗币 */
    public static final int tvPower = 0x7f0905da;

    /** 底部指令按钮 */
    public static final int tvPrompt = 0x7f0905e6;

    /** 丰富细节数值 */
    public static final int tvRichValue = 0x7f0905f6;

    /** 开始设计 */
    public static final int tvStartDesign = 0x7f0905fc;

    /** 文本 */
    public static final int tvText = 0x7f0905ff;

    /** 字体颜色 */
    public static final int tvTextColor = 0x7f090601;

    /** 字体大小 */
    public static final int tvTextSize = 0x7f090604;

    /** txtFormat */
    public static final int txtFormat = 0x7f090631;

    /** txtFormatDescription */
    public static final int txtFormatDesc = 0x7f090632;

    /** 视频视图 */
    public static final int videoView = 0x7f090659;

    /** 视频视图容器 */
    public static final int videoViewContainer = 0x7f09065a;

    /** 分割线 */
    public static final int viewDivider = 0x7f09065e;

    /** 面板 */
    public static final int viewPanel = 0x7f090663;

    /** 面板 content */
    public static final int vpPanelContent = 0x7f09067a;

    private id() {}
  }

  public static final class layout {
    public static final int canvas_command_generator_view = 0x7f0c0066;

    /** 画板编辑模式 */
    public static final int canvas_control_action_bar_frame_editor_mode = 0x7f0c0067;

    public static final int canvas_control_action_bar_image_element_editor_mode = 0x7f0c0068;

    /** 文字元素编辑模式操作栏 */
    public static final int canvas_control_action_bar_text_element_editor_mode = 0x7f0c0069;

    public static final int canvas_download_panel_format_selector = 0x7f0c006a;

    /** 操作栏按钮 */
    public static final int canvas_item_action_bar_button = 0x7f0c006b;

    /** 选择按钮 */
    public static final int canvas_item_seletor_button = 0x7f0c006c;

    public static final int canvas_item_text_edit_style_menu = 0x7f0c006d;

    /** 控制栏 */
    public static final int canvas_layout_editor_control_action_bar = 0x7f0c006e;

    /** 编辑弹窗 */
    public static final int canvas_layout_editor_dialog = 0x7f0c006f;

    /** 控制面板 */
    public static final int canvas_layout_element_control_panel = 0x7f0c0070;

    /** 图片选择编辑弹窗 */
    public static final int canvas_layout_image_choice_editor_dialog = 0x7f0c0071;

    /** 更改透明度 */
    public static final int canvas_panel_change_alpha = 0x7f0c0072;

    /** 改变尺寸 */
    public static final int canvas_panel_change_size = 0x7f0c0073;

    /** 生成指令选择 */
    public static final int canvas_panel_choice_execute = 0x7f0c0074;

    public static final int canvas_panel_download_image = 0x7f0c0075;

    /** 指令选择 */
    public static final int canvas_panel_image_choice = 0x7f0c0076;

    /** 修改清晰度 */
    public static final int canvas_panel_modify_definition = 0x7f0c0077;

    public static final int canvas_pop_color_straw = 0x7f0c0078;

    public static final int canvas_pop_command_input = 0x7f0c0079;

    public static final int canvas_pop_intelligence_guide = 0x7f0c007a;

    /** 文本编辑模式 */
    public static final int canvas_pop_text_element_edit = 0x7f0c007b;

    /** 首页控制栏 */
    public static final int canvas_primary_top_bar = 0x7f0c007c;

    /** 二级页面控制栏 */
    public static final int canvas_second_top_bar = 0x7f0c007d;

    public static final int canvas_text_edit_panel_color = 0x7f0c007e;

    public static final int canvas_text_edit_panel_edit = 0x7f0c007f;

    public static final int canvas_text_edit_panel_style = 0x7f0c0080;

    public static final int canvas_text_edit_panel_typeface = 0x7f0c0081;

    private layout() {}
  }

  public static final class raw {
    public static final int canvas_tutorial = 0x7f0f0002;

    private raw() {}
  }

  public static final class string {
    /** 指令 */
    public static final int canvas_agent_command = 0x7f1000df;

    public static final int canvas_agent_command_input_hint = 0x7f1000e0;

    public static final int canvas_ai_comfy_ing = 0x7f1000e1;

    /** AI 超清 */
    public static final int canvas_ai_super_definition = 0x7f1000e2;

    /** alpha 文本 */
    public static final int canvas_alpha = 0x7f1000e3;

    public static final int canvas_brush_to_elimination_guide_prompt = 0x7f1000e4;

    public static final int canvas_brush_to_generate_guide_prompt = 0x7f1000e5;

    /** 当前尺寸 */
    public static final int canvas_canva_current_size = 0x7f1000e6;

    public static final int canvas_canva_current_size_1_1 = 0x7f1000e7;

    public static final int canvas_canva_current_size_2_3 = 0x7f1000e8;

    public static final int canvas_canva_current_size_3_2 = 0x7f1000e9;

    public static final int canvas_canva_select_size = 0x7f1000ea;

    public static final int canvas_canva_size = 0x7f1000eb;

    /** 更换 */
    public static final int canvas_change = 0x7f1000ec;

    public static final int canvas_choice = 0x7f1000ed;

    public static final int canvas_choice_from_brush = 0x7f1000ee;

    /** pop 手指吸取颜色界面文本 */
    public static final int canvas_color_straw_pop_desc = 0x7f1000ef;

    public static final int canvas_color_straw_pop_title = 0x7f1000f0;

    /** 抠图 */
    public static final int canvas_cutout = 0x7f1000f1;

    /** 清晰度 */
    public static final int canvas_definition = 0x7f1000f2;

    /** 编辑 */
    public static final int canvas_edit = 0x7f1000f3;

    public static final int canvas_editor_tutorial_tips = 0x7f1000f5;

    public static final int canvas_generate_failed = 0x7f1000f6;

    public static final int canvas_generator_ing = 0x7f1000f7;

    public static final int canvas_my_space = 0x7f1000f8;

    public static final int canvas_my_space_error_get_canvas_detail = 0x7f1000f9;

    public static final int canvas_no_choice = 0x7f1000fa;

    public static final int canvas_panel_richness_text = 0x7f1000fb;

    /** 像素精修 */
    public static final int canvas_pixel_refinement = 0x7f1000fc;

    public static final int canvas_prompt_hint = 0x7f1000fd;

    /** 丰富细节 */
    public static final int canvas_rich_details = 0x7f1000fe;

    public static final int canvas_save_failed = 0x7f1000ff;

    /** 保存图片 */
    public static final int canvas_save_img = 0x7f100100;

    public static final int canvas_save_img_download = 0x7f100101;

    public static final int canvas_save_img_format = 0x7f100102;

    public static final int canvas_save_img_format_jpg = 0x7f100103;

    public static final int canvas_save_img_format_jpg_description = 0x7f100104;

    public static final int canvas_save_img_format_png = 0x7f100105;

    public static final int canvas_save_img_format_png_description = 0x7f100106;

    public static final int canvas_save_success = 0x7f100107;

    /** 发送到聊天 */
    public static final int canvas_send_to_chat = 0x7f100108;

    public static final int canvas_smart_elimination = 0x7f100109;

    public static final int canvas_style_generate_completed = 0x7f10010a;

    /** agent 生成 style 中 */
    public static final int canvas_style_generating = 0x7f10010b;

    /** 文本 */
    public static final int canvas_text = 0x7f10010c;

    /** 字体颜色 */
    public static final int canvas_text_color = 0x7f10010d;

    public static final int canvas_text_edit_input_hint = 0x7f10010e;

    public static final int canvas_text_element_default = 0x7f10010f;

    /** 字体大小 */
    public static final int canvas_text_size = 0x7f100110;

    public static final int canvas_toast_permission_image = 0x7f100111;

    /** 上传图片 */
    public static final int canvas_upload_image = 0x7f100112;

    public static final int canvas_upscale_before_limit = 0x7f100113;

    /** 修改清晰度，单次提升超过限制 */
    public static final int canvas_upscale_result_limit = 0x7f100114;

    public static final int canvas_video_guide_later = 0x7f100115;

    public static final int canvas_video_start_design = 0x7f100116;

    public static final int text_edit_pop_tab_color = 0x7f10034d;

    public static final int text_edit_pop_tab_eidt = 0x7f10034e;

    public static final int text_edit_pop_tab_style = 0x7f10034f;

    /** 字体 tab */
    public static final int text_edit_pop_tab_typeface = 0x7f100350;

    private string() {}
  }

  public static final class styleable {
    /** @see R.attr#canvas_frameHeight */
    public static final int CanvasEditorView_canvas_frameHeight = 0x00000000;

    /** @see R.attr#canvas_frameWidth */
    public static final int CanvasEditorView_canvas_frameWidth = 0x00000001;

    /**
     * Attributes that can be used with a CanvasEditorView.
     *
     * <p>Includes the following attributes:
     *
     * <table>
     * <caption>Attributes</caption>
     * <colgroup align="left">
     * <col><col><col>
     * </colgroup>
     * <tr><th>Attribute</th><th>Description</th></tr>
     * <tr><td><code>{@link #CanvasEditorView_canvas_frameHeight R.styleable, canvas_frameHeight}</code></td><td>画板编辑高度</td></tr>
     * <tr><td><code>{@link #CanvasEditorView_canvas_frameWidth R.styleable, canvas_frameWidth}</code></td><td>画板编辑宽度</td></tr>
     * </table>
     *
     * @see R.attr#canvas_frameHeight
     * @see R.attr#canvas_frameWidth
     */
    public static final int[] CanvasEditorView = {0x7f0400a6, 0x7f0400a7};

    private styleable() {}
  }
}
