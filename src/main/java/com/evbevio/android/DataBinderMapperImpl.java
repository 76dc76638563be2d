/*
 * Maps this module's layout resource ids to their data binding classes, and answers the reverse
 * and name lookups that the androidx DataBinderMapper contract asks for. getDataBinder first turns
 * an R.layout id into a small local number from 1 to 106 through INTERNAL_LAYOUT_ID_LOOKUP. It
 * then picks one of three switch methods by that number, in blocks of 50. The chosen method checks
 * the root view's tag before it builds the matching BindingImpl. getLayoutId goes the other way,
 * from a tag string to an R.layout id, through InnerLayoutIdLookup, and convertBrIdToString turns
 * a binding variable id into its name through InnerBrLookup. All tables are static, filled once in
 * class initialisers, and only read afterwards.
 */
package com.evbevio.android;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evbevio.android.databinding.ActivityAgentCaseDetailBindingImpl;
import com.evbevio.android.databinding.ActivityCommWebPageBindingImpl;
import com.evbevio.android.databinding.ActivityDeveloperBindingImpl;
import com.evbevio.android.databinding.ActivityModelVersionDetailBindingImpl;
import com.evbevio.android.databinding.ActivityReferenceImagePreviewBindingImpl;
import com.evbevio.android.databinding.ActivityTestBindingImpl;
import com.evbevio.android.databinding.ActivityThreeDModelPreviewBindingImpl;
import com.evbevio.android.databinding.AgentCardAudioBindingImpl;
import com.evbevio.android.databinding.AgentCardClipperVideoBindingImpl;
import com.evbevio.android.databinding.AgentReplyLoadingLayoutBindingImpl;
import com.evbevio.android.databinding.AgentVideoViewBindingImpl;
import com.evbevio.android.databinding.DialogCommentLayoutBindingImpl;
import com.evbevio.android.databinding.DialogGeneratorLayoutBindingImpl;
import com.evbevio.android.databinding.DialogImg1SelectFlavorLayoutBindingImpl;
import com.evbevio.android.databinding.DialogPublishWorkLayoutBindingImpl;
import com.evbevio.android.databinding.DialogReferenceImagePreviewBindingImpl;
import com.evbevio.android.databinding.DialogSearchModelLayoutBindingImpl;
import com.evbevio.android.databinding.DialogSelectModelLayoutBindingImpl;
import com.evbevio.android.databinding.FragmentHomeCloseHeaderBindingImpl;
import com.evbevio.android.databinding.FragmentHomeHeaderBindingImpl;
import com.evbevio.android.databinding.FragmentHomeToolListAdvBindingImpl;
import com.evbevio.android.databinding.GeneratorPanelBasisModelLayoutBindingImpl;
import com.evbevio.android.databinding.GeneratorPanelModelProportionLayoutBindingImpl;
import com.evbevio.android.databinding.GeneratorPanelReferenceImageLayoutBindingImpl;
import com.evbevio.android.databinding.ItemAgentCardGeneratorVideoBindingImpl;
import com.evbevio.android.databinding.ItemAgentChatHistoryBindingImpl;
import com.evbevio.android.databinding.ItemAgentChatInputBindingImpl;
import com.evbevio.android.databinding.ItemAgentChatOutputImageBindingImpl;
import com.evbevio.android.databinding.ItemAgentChatOutputTextBindingImpl;
import com.evbevio.android.databinding.ItemAgentOutput3dBindingImpl;
import com.evbevio.android.databinding.ItemAgentOutputCardTitleBindingImpl;
import com.evbevio.android.databinding.ItemAgentOutputClipperVideoBindingImpl;
import com.evbevio.android.databinding.ItemAgentOutputGenerateAudioBindingImpl;
import com.evbevio.android.databinding.ItemAgentOutputGenerateImageBindingImpl;
import com.evbevio.android.databinding.ItemAgentOutputGenerateVideoBindingImpl;
import com.evbevio.android.databinding.ItemAgentOutputHtmlBindingImpl;
import com.evbevio.android.databinding.ItemAgentOutputImageInsightBindingImpl;
import com.evbevio.android.databinding.ItemAgentOutputInsufficientQuotaBindingImpl;
import com.evbevio.android.databinding.ItemAgentOutputLoraRecommendationBindingImpl;
import com.evbevio.android.databinding.ItemAgentOutputNormalTextBindingImpl;
import com.evbevio.android.databinding.ItemAgentOutputOnlyToolBindingImpl;
import com.evbevio.android.databinding.ItemAgentOutputPlanCardBindingImpl;
import com.evbevio.android.databinding.ItemAgentOutputQuestionsBindingImpl;
import com.evbevio.android.databinding.ItemAgentOutputSvgBindingImpl;
import com.evbevio.android.databinding.ItemAgentOutputTextCardBindingImpl;
import com.evbevio.android.databinding.ItemAgentOutputTextSpeechBindingImpl;
import com.evbevio.android.databinding.ItemAgentQuestionOptionImageBindingImpl;
import com.evbevio.android.databinding.ItemAgentQuestionOptionLoraBindingImpl;
import com.evbevio.android.databinding.ItemAgentQuestionOptionTextBindingImpl;
import com.evbevio.android.databinding.ItemAgentQuestionTitleBindingImpl;
import com.evbevio.android.databinding.ItemAgentReplyCompeteBindingImpl;
import com.evbevio.android.databinding.ItemAgentShowCaseLayoutBindingImpl;
import com.evbevio.android.databinding.ItemBloggerHomepageImageCardBindingImpl;
import com.evbevio.android.databinding.ItemChatInputImageBindingImpl;
import com.evbevio.android.databinding.ItemChatSelectedImageBindingImpl;
import com.evbevio.android.databinding.ItemCommentFirstBindingImpl;
import com.evbevio.android.databinding.ItemCommentReplySecondBindingImpl;
import com.evbevio.android.databinding.ItemCommnetOpenBtnBindingImpl;
import com.evbevio.android.databinding.ItemCreationImageBindingImpl;
import com.evbevio.android.databinding.ItemCreationListBindingImpl;
import com.evbevio.android.databinding.ItemCreationListItemImageBindingImpl;
import com.evbevio.android.databinding.ItemCreationShowCaseListBindingImpl;
import com.evbevio.android.databinding.ItemDialogSimpleRightOptionBindingImpl;
import com.evbevio.android.databinding.ItemFlowImagesBindingImpl;
import com.evbevio.android.databinding.ItemFlowModelsBindingImpl;
import com.evbevio.android.databinding.ItemHomeFragemtCloseHeaderToolBindingImpl;
import com.evbevio.android.databinding.ItemHomeFragemtToolBindingImpl;
import com.evbevio.android.databinding.ItemHomeFragemtToolsBindingImpl;
import com.evbevio.android.databinding.ItemHomePlayCaseBindingImpl;
import com.evbevio.android.databinding.ItemHomePlayCaseGroupBindingImpl;
import com.evbevio.android.databinding.ItemHomePlayCaseListBindingImpl;
import com.evbevio.android.databinding.ItemHomePlayCaseListGroupBindingImpl;
import com.evbevio.android.databinding.ItemIdeaImageCardBindingImpl;
import com.evbevio.android.databinding.ItemIdeaModelCardBindingImpl;
import com.evbevio.android.databinding.ItemIdeaRecommendSubBindingImpl;
import com.evbevio.android.databinding.ItemImg1FlavorSelectBindingImpl;
import com.evbevio.android.databinding.ItemListPlayCaseBindingImpl;
import com.evbevio.android.databinding.ItemMembershipLevelBindingImpl;
import com.evbevio.android.databinding.ItemMembershipPriceBindingImpl;
import com.evbevio.android.databinding.ItemMembershipWelfareBindingImpl;
import com.evbevio.android.databinding.ItemMineReleaseImageCardBindingImpl;
import com.evbevio.android.databinding.ItemModelSearchHistoryBindingImpl;
import com.evbevio.android.databinding.ItemModelSearchHistoryDeleteBindingImpl;
import com.evbevio.android.databinding.ItemModelSelectBindingImpl;
import com.evbevio.android.databinding.ItemModelVersionLayoutBindingImpl;
import com.evbevio.android.databinding.ItemMySpaceThumbnailBindingImpl;
import com.evbevio.android.databinding.ItemOwnAreaListBindingImpl;
import com.evbevio.android.databinding.ItemOwnAreaProjectDetailListBindingImpl;
import com.evbevio.android.databinding.ItemOwnAreaProjectListBindingImpl;
import com.evbevio.android.databinding.ItemPlanStageLayoutBindingImpl;
import com.evbevio.android.databinding.ItemPlayCaseDialogSelectedImageBindingImpl;
import com.evbevio.android.databinding.ItemPowerHistoryListBindingImpl;
import com.evbevio.android.databinding.ItemPowerListBindingImpl;
import com.evbevio.android.databinding.ItemReturnImageLayoutBindingImpl;
import com.evbevio.android.databinding.ItemReturnImgLayoutBindingImpl;
import com.evbevio.android.databinding.ItemSelectedModelSettingBindingImpl;
import com.evbevio.android.databinding.ItemTagImageTextWithLimitedBindingImpl;
import com.evbevio.android.databinding.ItemTagImageTextWithoutLimitedBindingImpl;
import com.evbevio.android.databinding.ItemTagTextBindingImpl;
import com.evbevio.android.databinding.ItemTagTextBlueBindingImpl;
import com.evbevio.android.databinding.ItemTagTextCoverImageTextBindingImpl;
import com.evbevio.android.databinding.ItemTagTextImageTextBindingImpl;
import com.evbevio.android.databinding.ItemTextImgBindingImpl;
import com.evbevio.android.databinding.PopAgentCasePlayBackBindingImpl;
import com.evbevio.android.databinding.TitleLayoutBindingImpl;
import com.evbevio.android.databinding.ViewSimpleRecyclerBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Has no instance fields. Every lookup reads the static tables below, so any two instances give
 * the same answer for the same input. Adding a layout means touching four places in step: a new
 * constant, a put into INTERNAL_LAYOUT_ID_LOOKUP, a case in the switch method that (number - 1) /
 * 50 selects, and a key in InnerLayoutIdLookup. If one is left out, getDataBinder returns null or
 * throws for that layout, or getLayoutId answers 0.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local numbers start at 1, not 0, because SparseIntArray.get returns 0 for a key that was never
   * put. getDataBinder reads 0 as "not a layout of this module". A layout given the number 0 could
   * never be bound: its lookup would look the same as a miss and getDataBinder would return null.
   */
  private static final int LAYOUT_ACTIVITYAGENTCASEDETAIL = 1;

  /**
   * The local numbers run from 1 to 106 with no gaps, in the order of the layout names. Each must
   * be unique, because the switch statements use them as constant case labels, and Java rejects a
   * duplicate label at compile time.
   */
  private static final int LAYOUT_ACTIVITYCOMMWEBPAGE = 2;

  /**
   * These values have no relation to the R.layout ids. The static block below maps the resource
   * ids onto them, and only these small numbers appear as case labels, so the switch bodies do not
   * depend on how resource ids are assigned.
   */
  private static final int LAYOUT_ACTIVITYDEVELOPER = 3;

  private static final int LAYOUT_ACTIVITYMODELVERSIONDETAIL = 4;

  private static final int LAYOUT_ACTIVITYREFERENCEIMAGEPREVIEW = 5;

  private static final int LAYOUT_ACTIVITYTEST = 6;

  private static final int LAYOUT_ACTIVITYTHREEDMODELPREVIEW = 7;

  private static final int LAYOUT_AGENTCARDAUDIO = 8;

  private static final int LAYOUT_AGENTCARDCLIPPERVIDEO = 9;

  private static final int LAYOUT_AGENTREPLYLOADINGLAYOUT = 10;

  private static final int LAYOUT_AGENTVIDEOVIEW = 11;

  private static final int LAYOUT_DIALOGCOMMENTLAYOUT = 12;

  private static final int LAYOUT_DIALOGGENERATORLAYOUT = 13;

  private static final int LAYOUT_DIALOGIMG1SELECTFLAVORLAYOUT = 14;

  private static final int LAYOUT_DIALOGPUBLISHWORKLAYOUT = 15;

  private static final int LAYOUT_DIALOGREFERENCEIMAGEPREVIEW = 16;

  private static final int LAYOUT_DIALOGSEARCHMODELLAYOUT = 17;

  private static final int LAYOUT_DIALOGSELECTMODELLAYOUT = 18;

  private static final int LAYOUT_FRAGMENTHOMECLOSEHEADER = 19;

  private static final int LAYOUT_FRAGMENTHOMEHEADER = 20;

  private static final int LAYOUT_FRAGMENTHOMETOOLLISTADV = 21;

  private static final int LAYOUT_GENERATORPANELBASISMODELLAYOUT = 22;

  private static final int LAYOUT_GENERATORPANELMODELPROPORTIONLAYOUT = 23;

  private static final int LAYOUT_GENERATORPANELREFERENCEIMAGELAYOUT = 24;

  private static final int LAYOUT_ITEMAGENTCARDGENERATORVIDEO = 25;

  private static final int LAYOUT_ITEMAGENTCHATHISTORY = 26;

  private static final int LAYOUT_ITEMAGENTCHATINPUT = 27;

  private static final int LAYOUT_ITEMAGENTCHATOUTPUTIMAGE = 28;

  private static final int LAYOUT_ITEMAGENTCHATOUTPUTTEXT = 29;

  /**
   * The value 30 falls in the first block, since (30 - 1) / 50 = 0, so its case sits in
   * internalGetViewDataBinding0.
   */
  private static final int LAYOUT_ITEMAGENTOUTPUT3D = 30;

  private static final int LAYOUT_ITEMAGENTOUTPUTCARDTITLE = 31;

  private static final int LAYOUT_ITEMAGENTOUTPUTCLIPPERVIDEO = 32;

  private static final int LAYOUT_ITEMAGENTOUTPUTGENERATEAUDIO = 33;

  private static final int LAYOUT_ITEMAGENTOUTPUTGENERATEIMAGE = 34;

  private static final int LAYOUT_ITEMAGENTOUTPUTGENERATEVIDEO = 35;

  private static final int LAYOUT_ITEMAGENTOUTPUTHTML = 36;

  private static final int LAYOUT_ITEMAGENTOUTPUTIMAGEINSIGHT = 37;

  private static final int LAYOUT_ITEMAGENTOUTPUTINSUFFICIENTQUOTA = 38;

  private static final int LAYOUT_ITEMAGENTOUTPUTLORARECOMMENDATION = 39;

  private static final int LAYOUT_ITEMAGENTOUTPUTNORMALTEXT = 40;

  private static final int LAYOUT_ITEMAGENTOUTPUTONLYTOOL = 41;

  private static final int LAYOUT_ITEMAGENTOUTPUTPLANCARD = 42;

  private static final int LAYOUT_ITEMAGENTOUTPUTQUESTIONS = 43;

  private static final int LAYOUT_ITEMAGENTOUTPUTSVG = 44;

  private static final int LAYOUT_ITEMAGENTOUTPUTTEXTCARD = 45;

  private static final int LAYOUT_ITEMAGENTOUTPUTTEXTSPEECH = 46;

  private static final int LAYOUT_ITEMAGENTQUESTIONOPTIONIMAGE = 47;

  private static final int LAYOUT_ITEMAGENTQUESTIONOPTIONLORA = 48;

  private static final int LAYOUT_ITEMAGENTQUESTIONOPTIONTEXT = 49;

  /**
   * 50 is the last number of the first block: (50 - 1) / 50 = 0, so item_agent_question_title is
   * the final case handled by internalGetViewDataBinding0.
   */
  private static final int LAYOUT_ITEMAGENTQUESTIONTITLE = 50;

  /**
   * 51 starts the second block: (51 - 1) / 50 = 1 sends item_agent_reply_compete to
   * internalGetViewDataBinding1. Inserting a constant before this one shifts every later number by
   * one. That can push a layout across a block border, and its case must then move to the method
   * its new number selects, or getDataBinder returns null for it.
   */
  private static final int LAYOUT_ITEMAGENTREPLYCOMPETE = 51;

  private static final int LAYOUT_ITEMAGENTSHOWCASELAYOUT = 52;

  private static final int LAYOUT_ITEMBLOGGERHOMEPAGEIMAGECARD = 53;

  private static final int LAYOUT_ITEMCHATINPUTIMAGE = 54;

  private static final int LAYOUT_ITEMCHATSELECTEDIMAGE = 55;

  private static final int LAYOUT_ITEMCOMMENTFIRST = 56;

  private static final int LAYOUT_ITEMCOMMENTREPLYSECOND = 57;

  private static final int LAYOUT_ITEMCOMMNETOPENBTN = 58;

  private static final int LAYOUT_ITEMCREATIONIMAGE = 59;

  private static final int LAYOUT_ITEMCREATIONLIST = 60;

  private static final int LAYOUT_ITEMCREATIONLISTITEMIMAGE = 61;

  private static final int LAYOUT_ITEMCREATIONSHOWCASELIST = 62;

  private static final int LAYOUT_ITEMDIALOGSIMPLERIGHTOPTION = 63;

  private static final int LAYOUT_ITEMFLOWIMAGES = 64;

  private static final int LAYOUT_ITEMFLOWMODELS = 65;

  private static final int LAYOUT_ITEMHOMEFRAGEMTCLOSEHEADERTOOL = 66;

  private static final int LAYOUT_ITEMHOMEFRAGEMTTOOL = 67;

  private static final int LAYOUT_ITEMHOMEFRAGEMTTOOLS = 68;

  private static final int LAYOUT_ITEMHOMEPLAYCASE = 69;

  private static final int LAYOUT_ITEMHOMEPLAYCASEGROUP = 70;

  private static final int LAYOUT_ITEMHOMEPLAYCASELIST = 71;

  private static final int LAYOUT_ITEMHOMEPLAYCASELISTGROUP = 72;

  private static final int LAYOUT_ITEMIDEAIMAGECARD = 73;

  private static final int LAYOUT_ITEMIDEAMODELCARD = 74;

  /**
   * 75 sits in the middle of the second block, (75 - 1) / 50 = 1, so its case is found in
   * internalGetViewDataBinding1.
   */
  private static final int LAYOUT_ITEMIDEARECOMMENDSUB = 75;

  private static final int LAYOUT_ITEMIMG1FLAVORSELECT = 76;

  private static final int LAYOUT_ITEMLISTPLAYCASE = 77;

  private static final int LAYOUT_ITEMMEMBERSHIPLEVEL = 78;

  private static final int LAYOUT_ITEMMEMBERSHIPPRICE = 79;

  private static final int LAYOUT_ITEMMEMBERSHIPWELFARE = 80;

  private static final int LAYOUT_ITEMMINERELEASEIMAGECARD = 81;

  private static final int LAYOUT_ITEMMODELSEARCHHISTORY = 82;

  private static final int LAYOUT_ITEMMODELSEARCHHISTORYDELETE = 83;

  private static final int LAYOUT_ITEMMODELSELECT = 84;

  private static final int LAYOUT_ITEMMODELVERSIONLAYOUT = 85;

  private static final int LAYOUT_ITEMMYSPACETHUMBNAIL = 86;

  private static final int LAYOUT_ITEMOWNAREALIST = 87;

  private static final int LAYOUT_ITEMOWNAREAPROJECTDETAILLIST = 88;

  private static final int LAYOUT_ITEMOWNAREAPROJECTLIST = 89;

  private static final int LAYOUT_ITEMPLANSTAGELAYOUT = 90;

  private static final int LAYOUT_ITEMPLAYCASEDIALOGSELECTEDIMAGE = 91;

  private static final int LAYOUT_ITEMPOWERHISTORYLIST = 92;

  private static final int LAYOUT_ITEMPOWERLIST = 93;

  private static final int LAYOUT_ITEMRETURNIMAGELAYOUT = 94;

  private static final int LAYOUT_ITEMRETURNIMGLAYOUT = 95;

  private static final int LAYOUT_ITEMSELECTEDMODELSETTING = 96;

  private static final int LAYOUT_ITEMTAGIMAGETEXTWITHLIMITED = 97;

  private static final int LAYOUT_ITEMTAGIMAGETEXTWITHOUTLIMITED = 98;

  private static final int LAYOUT_ITEMTAGTEXT = 99;

  /**
   * 100 closes the second block: (100 - 1) / 50 = 1, so item_tag_text_blue is the last case of
   * internalGetViewDataBinding1.
   */
  private static final int LAYOUT_ITEMTAGTEXTBLUE = 100;

  /**
   * 101 opens the third block: (101 - 1) / 50 = 2 routes item_tag_text_cover_image_text to
   * internalGetViewDataBinding2.
   */
  private static final int LAYOUT_ITEMTAGTEXTCOVERIMAGETEXT = 101;

  private static final int LAYOUT_ITEMTAGTEXTIMAGETEXT = 102;

  private static final int LAYOUT_ITEMTEXTIMG = 103;

  private static final int LAYOUT_POPAGENTCASEPLAYBACK = 104;

  private static final int LAYOUT_TITLELAYOUT = 105;

  /**
   * 106 is both the highest number and the count of layouts, matching the initial sizes given to
   * INTERNAL_LAYOUT_ID_LOOKUP and InnerLayoutIdLookup. A layout numbered 151 would give (151 - 1)
   * / 50 = 3, and the switch in getDataBinder has no case 3, so it would need a fourth method and
   * case.
   */
  private static final int LAYOUT_VIEWSIMPLERECYCLER = 106;

  /**
   * Maps R.layout ids (keys) to the local numbers above (values), sized for the 106 puts in the
   * static block. Any id not put here reads back as 0. getDataBinder treats that as an unknown
   * layout and returns null, so layouts that belong to other modules are not handled by this
   * mapper.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(106);

  static {
    // Runs once when DataBinderMapperImpl is initialised, so the table is full before any instance
    // method can read it. Each layout must map to its own number. If two R.layout ids shared one
    // number, both would reach the same case, and its single tag check would reject the other
    // layout's views with IllegalArgumentException.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_agent_case_detail, LAYOUT_ACTIVITYAGENTCASEDETAIL);
    // Example of the first step of the chain: R.layout.activity_comm_web_page maps to 2, (2 - 1) /
    // 50 = 0 picks internalGetViewDataBinding0, and that case then requires the tag
    // "layout/activity_comm_web_page_0".
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_comm_web_page, LAYOUT_ACTIVITYCOMMWEBPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_developer, LAYOUT_ACTIVITYDEVELOPER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_model_version_detail, LAYOUT_ACTIVITYMODELVERSIONDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_reference_image_preview, LAYOUT_ACTIVITYREFERENCEIMAGEPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_test, LAYOUT_ACTIVITYTEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_three_d_model_preview, LAYOUT_ACTIVITYTHREEDMODELPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.agent_card_audio, LAYOUT_AGENTCARDAUDIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.agent_card_clipper_video, LAYOUT_AGENTCARDCLIPPERVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.agent_reply_loading_layout, LAYOUT_AGENTREPLYLOADINGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.agent_video_view, LAYOUT_AGENTVIDEOVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_comment_layout, LAYOUT_DIALOGCOMMENTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_generator_layout, LAYOUT_DIALOGGENERATORLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_img1_select_flavor_layout, LAYOUT_DIALOGIMG1SELECTFLAVORLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_publish_work_layout, LAYOUT_DIALOGPUBLISHWORKLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_reference_image_preview, LAYOUT_DIALOGREFERENCEIMAGEPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_search_model_layout, LAYOUT_DIALOGSEARCHMODELLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_select_model_layout, LAYOUT_DIALOGSELECTMODELLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_close_header, LAYOUT_FRAGMENTHOMECLOSEHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_header, LAYOUT_FRAGMENTHOMEHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_tool_list_adv, LAYOUT_FRAGMENTHOMETOOLLISTADV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.generator_panel_basis_model_layout, LAYOUT_GENERATORPANELBASISMODELLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.generator_panel_model_proportion_layout, LAYOUT_GENERATORPANELMODELPROPORTIONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.generator_panel_reference_image_layout, LAYOUT_GENERATORPANELREFERENCEIMAGELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_agent_card_generator_video, LAYOUT_ITEMAGENTCARDGENERATORVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_agent_chat_history, LAYOUT_ITEMAGENTCHATHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_agent_chat_input, LAYOUT_ITEMAGENTCHATINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_agent_chat_output_image, LAYOUT_ITEMAGENTCHATOUTPUTIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_agent_chat_output_text, LAYOUT_ITEMAGENTCHATOUTPUTTEXT);
    // The digit in item_agent_output_3d is part of the resource name. The R.layout field, the tag
    // string in its case and its key in InnerLayoutIdLookup all use exactly this spelling.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_agent_output_3d, LAYOUT_ITEMAGENTOUTPUT3D);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_agent_output_card_title, LAYOUT_ITEMAGENTOUTPUTCARDTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_agent_output_clipper_video, LAYOUT_ITEMAGENTOUTPUTCLIPPERVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_agent_output_generate_audio, LAYOUT_ITEMAGENTOUTPUTGENERATEAUDIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_agent_output_generate_image, LAYOUT_ITEMAGENTOUTPUTGENERATEIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_agent_output_generate_video, LAYOUT_ITEMAGENTOUTPUTGENERATEVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_agent_output_html, LAYOUT_ITEMAGENTOUTPUTHTML);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_agent_output_image_insight, LAYOUT_ITEMAGENTOUTPUTIMAGEINSIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_agent_output_insufficient_quota, LAYOUT_ITEMAGENTOUTPUTINSUFFICIENTQUOTA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_agent_output_lora_recommendation, LAYOUT_ITEMAGENTOUTPUTLORARECOMMENDATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_agent_output_normal_text, LAYOUT_ITEMAGENTOUTPUTNORMALTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_agent_output_only_tool, LAYOUT_ITEMAGENTOUTPUTONLYTOOL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_agent_output_plan_card, LAYOUT_ITEMAGENTOUTPUTPLANCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_agent_output_questions, LAYOUT_ITEMAGENTOUTPUTQUESTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_agent_output_svg, LAYOUT_ITEMAGENTOUTPUTSVG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_agent_output_text_card, LAYOUT_ITEMAGENTOUTPUTTEXTCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_agent_output_text_speech, LAYOUT_ITEMAGENTOUTPUTTEXTSPEECH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_agent_question_option_image, LAYOUT_ITEMAGENTQUESTIONOPTIONIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_agent_question_option_lora, LAYOUT_ITEMAGENTQUESTIONOPTIONLORA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_agent_question_option_text, LAYOUT_ITEMAGENTQUESTIONOPTIONTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_agent_question_title, LAYOUT_ITEMAGENTQUESTIONTITLE);
    // Key 51 in the values column is the first layout whose binding comes from
    // internalGetViewDataBinding1. Every put from here to item_tag_text_blue lands in that method.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_agent_reply_compete, LAYOUT_ITEMAGENTREPLYCOMPETE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_agent_show_case_layout, LAYOUT_ITEMAGENTSHOWCASELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_blogger_homepage_image_card, LAYOUT_ITEMBLOGGERHOMEPAGEIMAGECARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chat_input_image, LAYOUT_ITEMCHATINPUTIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chat_selected_image, LAYOUT_ITEMCHATSELECTEDIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_comment_first, LAYOUT_ITEMCOMMENTFIRST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_comment_reply_second, LAYOUT_ITEMCOMMENTREPLYSECOND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_commnet_open_btn, LAYOUT_ITEMCOMMNETOPENBTN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_creation_image, LAYOUT_ITEMCREATIONIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_creation_list, LAYOUT_ITEMCREATIONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_creation_list_item_image, LAYOUT_ITEMCREATIONLISTITEMIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_creation_show_case_list, LAYOUT_ITEMCREATIONSHOWCASELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_dialog_simple_right_option, LAYOUT_ITEMDIALOGSIMPLERIGHTOPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_flow_images, LAYOUT_ITEMFLOWIMAGES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_flow_models, LAYOUT_ITEMFLOWMODELS);
    // item_home_fragemt_close_header_tool is used as spelled in the R.layout field, the case tag
    // "layout/item_home_fragemt_close_header_tool_0" and the InnerLayoutIdLookup key. Changing the
    // spelling in one place but not the others breaks the lookup for this layout.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_fragemt_close_header_tool, LAYOUT_ITEMHOMEFRAGEMTCLOSEHEADERTOOL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_fragemt_tool, LAYOUT_ITEMHOMEFRAGEMTTOOL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_fragemt_tools, LAYOUT_ITEMHOMEFRAGEMTTOOLS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_play_case, LAYOUT_ITEMHOMEPLAYCASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_play_case_group, LAYOUT_ITEMHOMEPLAYCASEGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_play_case_list, LAYOUT_ITEMHOMEPLAYCASELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_play_case_list_group, LAYOUT_ITEMHOMEPLAYCASELISTGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_idea_image_card, LAYOUT_ITEMIDEAIMAGECARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_idea_model_card, LAYOUT_ITEMIDEAMODELCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_idea_recommend_sub, LAYOUT_ITEMIDEARECOMMENDSUB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_img1_flavor_select, LAYOUT_ITEMIMG1FLAVORSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_list_play_case, LAYOUT_ITEMLISTPLAYCASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_membership_level, LAYOUT_ITEMMEMBERSHIPLEVEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_membership_price, LAYOUT_ITEMMEMBERSHIPPRICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_membership_welfare, LAYOUT_ITEMMEMBERSHIPWELFARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_mine_release_image_card, LAYOUT_ITEMMINERELEASEIMAGECARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_model_search_history, LAYOUT_ITEMMODELSEARCHHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_model_search_history_delete, LAYOUT_ITEMMODELSEARCHHISTORYDELETE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_model_select, LAYOUT_ITEMMODELSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_model_version_layout, LAYOUT_ITEMMODELVERSIONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_space_thumbnail, LAYOUT_ITEMMYSPACETHUMBNAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_own_area_list, LAYOUT_ITEMOWNAREALIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_own_area_project_detail_list, LAYOUT_ITEMOWNAREAPROJECTDETAILLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_own_area_project_list, LAYOUT_ITEMOWNAREAPROJECTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_plan_stage_layout, LAYOUT_ITEMPLANSTAGELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_play_case_dialog_selected_image, LAYOUT_ITEMPLAYCASEDIALOGSELECTEDIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_power_history_list, LAYOUT_ITEMPOWERHISTORYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_power_list, LAYOUT_ITEMPOWERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_return_image_layout, LAYOUT_ITEMRETURNIMAGELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_return_img_layout, LAYOUT_ITEMRETURNIMGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_selected_model_setting, LAYOUT_ITEMSELECTEDMODELSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_tag_image_text_with_limited, LAYOUT_ITEMTAGIMAGETEXTWITHLIMITED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_tag_image_text_without_limited, LAYOUT_ITEMTAGIMAGETEXTWITHOUTLIMITED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_tag_text, LAYOUT_ITEMTAGTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_tag_text_blue, LAYOUT_ITEMTAGTEXTBLUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_tag_text_cover_image_text, LAYOUT_ITEMTAGTEXTCOVERIMAGETEXT);
    // item_tag_text_image_text maps to 102, and (102 - 1) / 50 = 2, so its binding is built in
    // internalGetViewDataBinding2.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_tag_text_image_text, LAYOUT_ITEMTAGTEXTIMAGETEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_text_img, LAYOUT_ITEMTEXTIMG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_agent_case_play_back, LAYOUT_POPAGENTCASEPLAYBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.title_layout, LAYOUT_TITLELAYOUT);
    // The last of the 106 puts. The constant count, the capacity given to the SparseIntArray and
    // the number of InnerLayoutIdLookup entries are also 106.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_simple_recycler, LAYOUT_VIEWSIMPLERECYCLER);
  }

  /**
   * Builds the binding for local numbers 1 to 50. A case accepts the view only when its tag equals
   * the exact string for that layout, and then builds the matching BindingImpl from the given
   * component and root view. Any other tag throws IllegalArgumentException naming the layout and
   * the tag received. getDataBinder has already rejected a null tag, so every tag seen here is
   * non-null.
   */
  private  ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
      // The case labels are the constants 1 to 50, exactly the numbers for which getDataBinder
      // computes (n - 1) / 50 = 0.
      switch(localizedLayoutId) {
        // Local number 1. equals is called on the string literal, not on tag, so a tag of any
        // runtime type can be compared without a cast. A tag that is not a String never matches
        // and ends in the throw below.
        case  LAYOUT_ACTIVITYAGENTCASEDETAIL: {
          if ("layout/activity_agent_case_detail_0".equals(tag)) {
            // The binding is built around the root view that was already passed in. This mapper
            // does no inflation: it chooses the class and passes component and view on unchanged.
            return new ActivityAgentCaseDetailBindingImpl(component, view);
          }
          // The message includes the received tag by string concatenation, so the exception shows
          // which tag the view actually carried when it was not the one this layout expects.
          throw new IllegalArgumentException("The tag for activity_agent_case_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOMMWEBPAGE: {
          if ("layout/activity_comm_web_page_0".equals(tag)) {
            return new ActivityCommWebPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_comm_web_page is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDEVELOPER: {
          if ("layout/activity_developer_0".equals(tag)) {
            return new ActivityDeveloperBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_developer is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMODELVERSIONDETAIL: {
          if ("layout/activity_model_version_detail_0".equals(tag)) {
            return new ActivityModelVersionDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_model_version_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREFERENCEIMAGEPREVIEW: {
          if ("layout/activity_reference_image_preview_0".equals(tag)) {
            return new ActivityReferenceImagePreviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_reference_image_preview is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTEST: {
          if ("layout/activity_test_0".equals(tag)) {
            return new ActivityTestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_test is invalid. Received: " + tag);
        }
        // activity_three_d_model_preview has local number 7, and (7 - 1) / 50 = 0 brings it here.
        // Only the tag "layout/activity_three_d_model_preview_0" builds
        // ActivityThreeDModelPreviewBindingImpl.
        case  LAYOUT_ACTIVITYTHREEDMODELPREVIEW: {
          if ("layout/activity_three_d_model_preview_0".equals(tag)) {
            return new ActivityThreeDModelPreviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_three_d_model_preview is invalid. Received: " + tag);
        }
        case  LAYOUT_AGENTCARDAUDIO: {
          if ("layout/agent_card_audio_0".equals(tag)) {
            return new AgentCardAudioBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for agent_card_audio is invalid. Received: " + tag);
        }
        case  LAYOUT_AGENTCARDCLIPPERVIDEO: {
          if ("layout/agent_card_clipper_video_0".equals(tag)) {
            return new AgentCardClipperVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for agent_card_clipper_video is invalid. Received: " + tag);
        }
        case  LAYOUT_AGENTREPLYLOADINGLAYOUT: {
          if ("layout/agent_reply_loading_layout_0".equals(tag)) {
            return new AgentReplyLoadingLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for agent_reply_loading_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_AGENTVIDEOVIEW: {
          if ("layout/agent_video_view_0".equals(tag)) {
            return new AgentVideoViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for agent_video_view is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCOMMENTLAYOUT: {
          if ("layout/dialog_comment_layout_0".equals(tag)) {
            return new DialogCommentLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_comment_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGGENERATORLAYOUT: {
          if ("layout/dialog_generator_layout_0".equals(tag)) {
            return new DialogGeneratorLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_generator_layout is invalid. Received: " + tag);
        }
        // Local number 14. The "img1" in the name is part of both the tag string and the binding
        // class name and is compared exactly as written.
        case  LAYOUT_DIALOGIMG1SELECTFLAVORLAYOUT: {
          if ("layout/dialog_img1_select_flavor_layout_0".equals(tag)) {
            return new DialogImg1SelectFlavorLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_img1_select_flavor_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPUBLISHWORKLAYOUT: {
          if ("layout/dialog_publish_work_layout_0".equals(tag)) {
            return new DialogPublishWorkLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_publish_work_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGREFERENCEIMAGEPREVIEW: {
          if ("layout/dialog_reference_image_preview_0".equals(tag)) {
            return new DialogReferenceImagePreviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_reference_image_preview is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSEARCHMODELLAYOUT: {
          if ("layout/dialog_search_model_layout_0".equals(tag)) {
            return new DialogSearchModelLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_search_model_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSELECTMODELLAYOUT: {
          if ("layout/dialog_select_model_layout_0".equals(tag)) {
            return new DialogSelectModelLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_select_model_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMECLOSEHEADER: {
          if ("layout/fragment_home_close_header_0".equals(tag)) {
            return new FragmentHomeCloseHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_close_header is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMEHEADER: {
          if ("layout/fragment_home_header_0".equals(tag)) {
            return new FragmentHomeHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_header is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMETOOLLISTADV: {
          if ("layout/fragment_home_tool_list_adv_0".equals(tag)) {
            return new FragmentHomeToolListAdvBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_tool_list_adv is invalid. Received: " + tag);
        }
        case  LAYOUT_GENERATORPANELBASISMODELLAYOUT: {
          if ("layout/generator_panel_basis_model_layout_0".equals(tag)) {
            return new GeneratorPanelBasisModelLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for generator_panel_basis_model_layout is invalid. Received: " + tag);
        }
        // Number 23: (23 - 1) / 50 = 0. A view whose tag belongs to a different layout, such as
        // "layout/generator_panel_basis_model_layout_0", is rejected here, even though that layout
        // has a case of its own two entries earlier.
        case  LAYOUT_GENERATORPANELMODELPROPORTIONLAYOUT: {
          if ("layout/generator_panel_model_proportion_layout_0".equals(tag)) {
            return new GeneratorPanelModelProportionLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for generator_panel_model_proportion_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_GENERATORPANELREFERENCEIMAGELAYOUT: {
          if ("layout/generator_panel_reference_image_layout_0".equals(tag)) {
            return new GeneratorPanelReferenceImageLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for generator_panel_reference_image_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMAGENTCARDGENERATORVIDEO: {
          if ("layout/item_agent_card_generator_video_0".equals(tag)) {
            return new ItemAgentCardGeneratorVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_agent_card_generator_video is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMAGENTCHATHISTORY: {
          if ("layout/item_agent_chat_history_0".equals(tag)) {
            return new ItemAgentChatHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_agent_chat_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMAGENTCHATINPUT: {
          if ("layout/item_agent_chat_input_0".equals(tag)) {
            return new ItemAgentChatInputBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_agent_chat_input is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMAGENTCHATOUTPUTIMAGE: {
          if ("layout/item_agent_chat_output_image_0".equals(tag)) {
            return new ItemAgentChatOutputImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_agent_chat_output_image is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMAGENTCHATOUTPUTTEXT: {
          if ("layout/item_agent_chat_output_text_0".equals(tag)) {
            return new ItemAgentChatOutputTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_agent_chat_output_text is invalid. Received: " + tag);
        }
        // Number 30. The tag must end in "3d_0", and the binding class uses the same digit,
        // ItemAgentOutput3dBindingImpl.
        case  LAYOUT_ITEMAGENTOUTPUT3D: {
          if ("layout/item_agent_output_3d_0".equals(tag)) {
            return new ItemAgentOutput3dBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_agent_output_3d is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMAGENTOUTPUTCARDTITLE: {
          if ("layout/item_agent_output_card_title_0".equals(tag)) {
            return new ItemAgentOutputCardTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_agent_output_card_title is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMAGENTOUTPUTCLIPPERVIDEO: {
          if ("layout/item_agent_output_clipper_video_0".equals(tag)) {
            return new ItemAgentOutputClipperVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_agent_output_clipper_video is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMAGENTOUTPUTGENERATEAUDIO: {
          if ("layout/item_agent_output_generate_audio_0".equals(tag)) {
            return new ItemAgentOutputGenerateAudioBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_agent_output_generate_audio is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMAGENTOUTPUTGENERATEIMAGE: {
          if ("layout/item_agent_output_generate_image_0".equals(tag)) {
            return new ItemAgentOutputGenerateImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_agent_output_generate_image is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMAGENTOUTPUTGENERATEVIDEO: {
          if ("layout/item_agent_output_generate_video_0".equals(tag)) {
            return new ItemAgentOutputGenerateVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_agent_output_generate_video is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMAGENTOUTPUTHTML: {
          if ("layout/item_agent_output_html_0".equals(tag)) {
            return new ItemAgentOutputHtmlBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_agent_output_html is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMAGENTOUTPUTIMAGEINSIGHT: {
          if ("layout/item_agent_output_image_insight_0".equals(tag)) {
            return new ItemAgentOutputImageInsightBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_agent_output_image_insight is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMAGENTOUTPUTINSUFFICIENTQUOTA: {
          if ("layout/item_agent_output_insufficient_quota_0".equals(tag)) {
            return new ItemAgentOutputInsufficientQuotaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_agent_output_insufficient_quota is invalid. Received: " + tag);
        }
        // Number 39: (39 - 1) / 50 = 0. Matching is case sensitive, so a tag that differs from
        // "layout/item_agent_output_lora_recommendation_0" only in letter case is still rejected.
        case  LAYOUT_ITEMAGENTOUTPUTLORARECOMMENDATION: {
          if ("layout/item_agent_output_lora_recommendation_0".equals(tag)) {
            return new ItemAgentOutputLoraRecommendationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_agent_output_lora_recommendation is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMAGENTOUTPUTNORMALTEXT: {
          if ("layout/item_agent_output_normal_text_0".equals(tag)) {
            return new ItemAgentOutputNormalTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_agent_output_normal_text is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMAGENTOUTPUTONLYTOOL: {
          if ("layout/item_agent_output_only_tool_0".equals(tag)) {
            return new ItemAgentOutputOnlyToolBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_agent_output_only_tool is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMAGENTOUTPUTPLANCARD: {
          if ("layout/item_agent_output_plan_card_0".equals(tag)) {
            return new ItemAgentOutputPlanCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_agent_output_plan_card is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMAGENTOUTPUTQUESTIONS: {
          if ("layout/item_agent_output_questions_0".equals(tag)) {
            return new ItemAgentOutputQuestionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_agent_output_questions is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMAGENTOUTPUTSVG: {
          if ("layout/item_agent_output_svg_0".equals(tag)) {
            return new ItemAgentOutputSvgBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_agent_output_svg is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMAGENTOUTPUTTEXTCARD: {
          if ("layout/item_agent_output_text_card_0".equals(tag)) {
            return new ItemAgentOutputTextCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_agent_output_text_card is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMAGENTOUTPUTTEXTSPEECH: {
          if ("layout/item_agent_output_text_speech_0".equals(tag)) {
            return new ItemAgentOutputTextSpeechBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_agent_output_text_speech is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMAGENTQUESTIONOPTIONIMAGE: {
          if ("layout/item_agent_question_option_image_0".equals(tag)) {
            return new ItemAgentQuestionOptionImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_agent_question_option_image is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMAGENTQUESTIONOPTIONLORA: {
          if ("layout/item_agent_question_option_lora_0".equals(tag)) {
            return new ItemAgentQuestionOptionLoraBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_agent_question_option_lora is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMAGENTQUESTIONOPTIONTEXT: {
          if ("layout/item_agent_question_option_text_0".equals(tag)) {
            return new ItemAgentQuestionOptionTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_agent_question_option_text is invalid. Received: " + tag);
        }
        // Number 50, the last label in this switch. Its successor, 51, gives (51 - 1) / 50 = 1 and
        // is handled in internalGetViewDataBinding1 instead.
        case  LAYOUT_ITEMAGENTQUESTIONTITLE: {
          if ("layout/item_agent_question_title_0".equals(tag)) {
            return new ItemAgentQuestionTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_agent_question_title is invalid. Received: " + tag);
        }
      }
    // Reached only when localizedLayoutId has no case from 1 to 50. getDataBinder calls this
    // method only for positive n with (n - 1) / 50 = 0, so in that flow every number it sends has
    // a matching case.
    return null;
  }

  /**
   * Builds the binding for local numbers 51 to 100 in the same way: an exact tag match constructs
   * the BindingImpl, and any other tag throws IllegalArgumentException naming the layout and the
   * received tag.
   */
  private  ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    // Covers exactly the fifty numbers for which (n - 1) / 50 = 1, from 51
    // (item_agent_reply_compete) to 100 (item_tag_text_blue).
    switch(localizedLayoutId) {
            // Number 51, the first label here. The tag check follows the same rule as in the first
            // method: the literal's equals decides, so a non-String tag fails.
            case  LAYOUT_ITEMAGENTREPLYCOMPETE: {
              if ("layout/item_agent_reply_compete_0".equals(tag)) {
                return new ItemAgentReplyCompeteBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for item_agent_reply_compete is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMAGENTSHOWCASELAYOUT: {
              if ("layout/item_agent_show_case_layout_0".equals(tag)) {
                return new ItemAgentShowCaseLayoutBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for item_agent_show_case_layout is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMBLOGGERHOMEPAGEIMAGECARD: {
              if ("layout/item_blogger_homepage_image_card_0".equals(tag)) {
                return new ItemBloggerHomepageImageCardBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for item_blogger_homepage_image_card is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMCHATINPUTIMAGE: {
              if ("layout/item_chat_input_image_0".equals(tag)) {
                return new ItemChatInputImageBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for item_chat_input_image is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMCHATSELECTEDIMAGE: {
              if ("layout/item_chat_selected_image_0".equals(tag)) {
                return new ItemChatSelectedImageBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for item_chat_selected_image is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMCOMMENTFIRST: {
              if ("layout/item_comment_first_0".equals(tag)) {
                return new ItemCommentFirstBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for item_comment_first is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMCOMMENTREPLYSECOND: {
              if ("layout/item_comment_reply_second_0".equals(tag)) {
                return new ItemCommentReplySecondBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for item_comment_reply_second is invalid. Received: " + tag);
            }
            // item_commnet_open_btn is spelled this way in the tag string, the constant and the
            // binding class, and all three must agree for the case to be reached and to match.
            case  LAYOUT_ITEMCOMMNETOPENBTN: {
              if ("layout/item_commnet_open_btn_0".equals(tag)) {
                return new ItemCommnetOpenBtnBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for item_commnet_open_btn is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMCREATIONIMAGE: {
              if ("layout/item_creation_image_0".equals(tag)) {
                return new ItemCreationImageBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for item_creation_image is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMCREATIONLIST: {
              if ("layout/item_creation_list_0".equals(tag)) {
                return new ItemCreationListBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for item_creation_list is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMCREATIONLISTITEMIMAGE: {
              if ("layout/item_creation_list_item_image_0".equals(tag)) {
                return new ItemCreationListItemImageBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for item_creation_list_item_image is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMCREATIONSHOWCASELIST: {
              if ("layout/item_creation_show_case_list_0".equals(tag)) {
                return new ItemCreationShowCaseListBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for item_creation_show_case_list is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMDIALOGSIMPLERIGHTOPTION: {
              if ("layout/item_dialog_simple_right_option_0".equals(tag)) {
                return new ItemDialogSimpleRightOptionBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for item_dialog_simple_right_option is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMFLOWIMAGES: {
              if ("layout/item_flow_images_0".equals(tag)) {
                return new ItemFlowImagesBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for item_flow_images is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMFLOWMODELS: {
              if ("layout/item_flow_models_0".equals(tag)) {
                return new ItemFlowModelsBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for item_flow_models is invalid. Received: " + tag);
            }
            // Number 66: (66 - 1) / 50 = 1. Of the three fragemt layouts, this one has the longest
            // name, and only its full tag "layout/item_home_fragemt_close_header_tool_0" matches;
            // the shorter tool and tools tags do not.
            case  LAYOUT_ITEMHOMEFRAGEMTCLOSEHEADERTOOL: {
              if ("layout/item_home_fragemt_close_header_tool_0".equals(tag)) {
                return new ItemHomeFragemtCloseHeaderToolBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for item_home_fragemt_close_header_tool is invalid. Received: " + tag);
            }
            // Number 67. Its tag "layout/item_home_fragemt_tool_0" differs from the next case's
            // tag only by the missing "s", and equals keeps the two apart.
            case  LAYOUT_ITEMHOMEFRAGEMTTOOL: {
              if ("layout/item_home_fragemt_tool_0".equals(tag)) {
                return new ItemHomeFragemtToolBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for item_home_fragemt_tool is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMHOMEFRAGEMTTOOLS: {
              if ("layout/item_home_fragemt_tools_0".equals(tag)) {
                return new ItemHomeFragemtToolsBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for item_home_fragemt_tools is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMHOMEPLAYCASE: {
              if ("layout/item_home_play_case_0".equals(tag)) {
                return new ItemHomePlayCaseBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for item_home_play_case is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMHOMEPLAYCASEGROUP: {
              if ("layout/item_home_play_case_group_0".equals(tag)) {
                return new ItemHomePlayCaseGroupBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for item_home_play_case_group is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMHOMEPLAYCASELIST: {
              if ("layout/item_home_play_case_list_0".equals(tag)) {
                return new ItemHomePlayCaseListBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for item_home_play_case_list is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMHOMEPLAYCASELISTGROUP: {
              if ("layout/item_home_play_case_list_group_0".equals(tag)) {
                return new ItemHomePlayCaseListGroupBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for item_home_play_case_list_group is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMIDEAIMAGECARD: {
              if ("layout/item_idea_image_card_0".equals(tag)) {
                return new ItemIdeaImageCardBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for item_idea_image_card is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMIDEAMODELCARD: {
              if ("layout/item_idea_model_card_0".equals(tag)) {
                return new ItemIdeaModelCardBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for item_idea_model_card is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMIDEARECOMMENDSUB: {
              if ("layout/item_idea_recommend_sub_0".equals(tag)) {
                return new ItemIdeaRecommendSubBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for item_idea_recommend_sub is invalid. Received: " + tag);
            }
            // Number 76: (76 - 1) / 50 = 1. The tag "layout/item_img1_flavor_select_0" is distinct
            // from the dialog layout with a similar name at number 14, which is handled in the
            // first method.
            case  LAYOUT_ITEMIMG1FLAVORSELECT: {
              if ("layout/item_img1_flavor_select_0".equals(tag)) {
                return new ItemImg1FlavorSelectBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for item_img1_flavor_select is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMLISTPLAYCASE: {
              if ("layout/item_list_play_case_0".equals(tag)) {
                return new ItemListPlayCaseBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for item_list_play_case is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMMEMBERSHIPLEVEL: {
              if ("layout/item_membership_level_0".equals(tag)) {
                return new ItemMembershipLevelBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for item_membership_level is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMMEMBERSHIPPRICE: {
              if ("layout/item_membership_price_0".equals(tag)) {
                return new ItemMembershipPriceBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for item_membership_price is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMMEMBERSHIPWELFARE: {
              if ("layout/item_membership_welfare_0".equals(tag)) {
                return new ItemMembershipWelfareBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for item_membership_welfare is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMMINERELEASEIMAGECARD: {
              if ("layout/item_mine_release_image_card_0".equals(tag)) {
                return new ItemMineReleaseImageCardBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for item_mine_release_image_card is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMMODELSEARCHHISTORY: {
              if ("layout/item_model_search_history_0".equals(tag)) {
                return new ItemModelSearchHistoryBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for item_model_search_history is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMMODELSEARCHHISTORYDELETE: {
              if ("layout/item_model_search_history_delete_0".equals(tag)) {
                return new ItemModelSearchHistoryDeleteBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for item_model_search_history_delete is invalid. Received: " + tag);
            }
            // Number 84. The tag "layout/item_model_select_0" is not a prefix test, so the longer
            // item_selected_model_setting tag, at number 96, never matches it.
            case  LAYOUT_ITEMMODELSELECT: {
              if ("layout/item_model_select_0".equals(tag)) {
                return new ItemModelSelectBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for item_model_select is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMMODELVERSIONLAYOUT: {
              if ("layout/item_model_version_layout_0".equals(tag)) {
                return new ItemModelVersionLayoutBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for item_model_version_layout is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMMYSPACETHUMBNAIL: {
              if ("layout/item_my_space_thumbnail_0".equals(tag)) {
                return new ItemMySpaceThumbnailBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for item_my_space_thumbnail is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMOWNAREALIST: {
              if ("layout/item_own_area_list_0".equals(tag)) {
                return new ItemOwnAreaListBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for item_own_area_list is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMOWNAREAPROJECTDETAILLIST: {
              if ("layout/item_own_area_project_detail_list_0".equals(tag)) {
                return new ItemOwnAreaProjectDetailListBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for item_own_area_project_detail_list is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMOWNAREAPROJECTLIST: {
              if ("layout/item_own_area_project_list_0".equals(tag)) {
                return new ItemOwnAreaProjectListBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for item_own_area_project_list is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMPLANSTAGELAYOUT: {
              if ("layout/item_plan_stage_layout_0".equals(tag)) {
                return new ItemPlanStageLayoutBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for item_plan_stage_layout is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMPLAYCASEDIALOGSELECTEDIMAGE: {
              if ("layout/item_play_case_dialog_selected_image_0".equals(tag)) {
                return new ItemPlayCaseDialogSelectedImageBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for item_play_case_dialog_selected_image is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMPOWERHISTORYLIST: {
              if ("layout/item_power_history_list_0".equals(tag)) {
                return new ItemPowerHistoryListBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for item_power_history_list is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMPOWERLIST: {
              if ("layout/item_power_list_0".equals(tag)) {
                return new ItemPowerListBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for item_power_list is invalid. Received: " + tag);
            }
            // Numbers 94 and 95 name two separate layouts, item_return_image_layout and
            // item_return_img_layout. Each accepts only its own tag, so a view from one is
            // rejected by the other's case.
            case  LAYOUT_ITEMRETURNIMAGELAYOUT: {
              if ("layout/item_return_image_layout_0".equals(tag)) {
                return new ItemReturnImageLayoutBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for item_return_image_layout is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMRETURNIMGLAYOUT: {
              if ("layout/item_return_img_layout_0".equals(tag)) {
                return new ItemReturnImgLayoutBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for item_return_img_layout is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMSELECTEDMODELSETTING: {
              if ("layout/item_selected_model_setting_0".equals(tag)) {
                return new ItemSelectedModelSettingBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for item_selected_model_setting is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMTAGIMAGETEXTWITHLIMITED: {
              if ("layout/item_tag_image_text_with_limited_0".equals(tag)) {
                return new ItemTagImageTextWithLimitedBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for item_tag_image_text_with_limited is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMTAGIMAGETEXTWITHOUTLIMITED: {
              if ("layout/item_tag_image_text_without_limited_0".equals(tag)) {
                return new ItemTagImageTextWithoutLimitedBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for item_tag_image_text_without_limited is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMTAGTEXT: {
              if ("layout/item_tag_text_0".equals(tag)) {
                return new ItemTagTextBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for item_tag_text is invalid. Received: " + tag);
            }
            // Number 100: (100 - 1) / 50 = 1, so this is the last label here. Number 101 moves on
            // to internalGetViewDataBinding2.
            case  LAYOUT_ITEMTAGTEXTBLUE: {
              if ("layout/item_tag_text_blue_0".equals(tag)) {
                return new ItemTagTextBlueBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for item_tag_text_blue is invalid. Received: " + tag);
            }
    }
    // Reached only for a number outside 51 to 100. getDataBinder does not send such a number to
    // this method.
    return null;
  }

  /**
   * Builds the binding for the last block, local numbers 101 to 106, so it has six cases instead
   * of fifty. The tag and exception rules are the same as in the other two methods.
   */
  private  ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
            // Number 101: (101 - 1) / 50 = 2. The tag "layout/item_tag_text_cover_image_text_0" is
            // checked in full, so the item_tag_text tag at number 99 never matches here.
            case  LAYOUT_ITEMTAGTEXTCOVERIMAGETEXT: {
              if ("layout/item_tag_text_cover_image_text_0".equals(tag)) {
                return new ItemTagTextCoverImageTextBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for item_tag_text_cover_image_text is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMTAGTEXTIMAGETEXT: {
              if ("layout/item_tag_text_image_text_0".equals(tag)) {
                return new ItemTagTextImageTextBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for item_tag_text_image_text is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMTEXTIMG: {
              if ("layout/item_text_img_0".equals(tag)) {
                return new ItemTextImgBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for item_text_img is invalid. Received: " + tag);
            }
            // Number 104: (104 - 1) / 50 = 2. Only "layout/pop_agent_case_play_back_0" builds
            // PopAgentCasePlayBackBindingImpl.
            case  LAYOUT_POPAGENTCASEPLAYBACK: {
              if ("layout/pop_agent_case_play_back_0".equals(tag)) {
                return new PopAgentCasePlayBackBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for pop_agent_case_play_back is invalid. Received: " + tag);
            }
            case  LAYOUT_TITLELAYOUT: {
              if ("layout/title_layout_0".equals(tag)) {
                return new TitleLayoutBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for title_layout is invalid. Received: " + tag);
            }
            // Number 106, the highest local number and the last case of the last method.
            case  LAYOUT_VIEWSIMPLERECYCLER: {
              if ("layout/view_simple_recycler_0".equals(tag)) {
                return new ViewSimpleRecyclerBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for view_simple_recycler is invalid. Received: " + tag);
            }
    }
    // Reached only for a number outside 101 to 106, which the dispatch in getDataBinder does not
    // send here.
    return null;
  }

  /**
   * Resolves one root view to its binding in three steps. It turns the R.layout id into a local
   * number, rejects a missing tag, and then hands off to the switch method for that number's block
   * of 50. A layout this mapper does not know yields null. A known layout with a wrong tag ends in
   * an exception: RuntimeException for a null tag, IllegalArgumentException from the switch method
   * for any other mismatch.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id never put into the table, for example a layout that belongs to another module, reads
    // back as 0 here rather than throwing.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive numbers belong to this module, because the constants start at 1. A result of 0
    // skips the tag read and the dispatch and falls through to return null.
    if(localizedLayoutId > 0) {
      // The tag is read from the root view passed in. It is read only after the layout is known to
      // be this module's, so views of other layouts are never inspected.
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout whose root has no tag is treated as an error, not as "not handled".
        // Returning null here would look the same as an unknown layout.
        throw new RuntimeException("view must have a tag");
      }
      // Layouts are split into groups of 50 per lookup method.
      int switchVar = (localizedLayoutId - 1) / 50;
      // Worked dispatch: number 1 gives (1 - 1) / 50 = 0; number 50 gives 0; number 51 gives 1;
      // number 100 gives 1; number 101 gives 2; number 106 gives 2. Integer division rounds down,
      // and subtracting 1 first keeps each multiple of 50 in the lower block.
      switch(switchVar) {
        case 0: {
          // Numbers 1 to 50. The tag is passed along so that the chosen method compares it once,
          // against its single expected string.
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case 1: {
          // Numbers 51 to 100.
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
        case 2: {
          // Numbers 101 to 106. No higher number exists, so this is the last case.
          return internalGetViewDataBinding2(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Returned for an unknown layout, and also if switchVar were above 2. No number from 1 to 106
    // produces that.
    return null;
  }

  /**
   * Handles a layout given as several root views. None of this module's layouts is handled here as
   * a multi-view binding, so every path that does not throw returns null. For a known layout it
   * still requires the first view to carry a tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before the table is read, so views[0] below is never read
    // out of bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same lookup as the single-view overload, so 0 again means the layout is not this
    // module's.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. The tags of the later views in the array are not
      // read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Reached for an unknown layout and for a known layout whose first view has a tag. No binding
    // is built in either case.
    return null;
  }

  /**
   * Reverse lookup from a tag string to an R.layout id, returning 0 for no match, the same
   * "unknown" value that SparseIntArray uses in getDataBinder. For example,
   * getLayoutId("layout/title_layout_0") returns R.layout.title_layout, and
   * getLayoutId("title_layout") returns 0 because the key must match in full.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      // A null tag returns 0 before the map is touched. This also means a null tag does not
      // trigger initialisation of InnerLayoutIdLookup.
      return 0;
    }
    // The first access to InnerLayoutIdLookup.sKeys initialises that nested class, which builds
    // its 106 entries. The map is built only when this method is first called with a non-null tag,
    // not when DataBinderMapperImpl loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // HashMap.get returns null for a missing key. Testing for null before unboxing avoids the
    // NullPointerException that unboxing null would throw, and turns a miss into 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding variable id into its name by indexing InnerBrLookup. Ids 0 to 26 have names;
   * for any other id SparseArray.get returns null, which is passed straight back to the caller
   * rather than thrown.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // Like the layout map, the first access here initialises InnerBrLookup and builds its 27
    // entries, so the table costs nothing until a name is first asked for.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns the other mappers this one depends on. The list is new on every call, so a caller that
   * changes it does not affect later calls. It has five entries: the library's base adapters
   * mapper and one mapper from each of four other packages, each a fresh instance.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity of 5 equals the number of add calls below, so the backing array is
    // never grown while the list is filled.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    // The androidx base adapters mapper comes first. Entries keep insertion order, so a caller
    // that walks the list in order sees this one before the four package mappers.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.evbevio.xingliu.base.DataBinderMapperImpl());
    result.add(new com.evbevio.xingliu.canvas_editor.DataBinderMapperImpl());
    result.add(new com.evbevio.xingliu.data.DataBinderMapperImpl());
    result.add(new com.evbevio.xingliu.picture_selector.DataBinderMapperImpl());
    return result;
  }

  /**
   * Static nested holder for the variable id to name table. Java initialises a nested class on
   * first use, so the table is built on the first convertBrIdToString call rather than when
   * DataBinderMapperImpl is initialised.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 27 matches the keys 0 to 26 put below. The keys are dense and start at 0.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(27);

    static {
      // Key 0 holds "_all". From key 1 onward the names follow in ascending string order, from
      // agentCaseInfo at 1 to videoInfo at 26.
      sKeys.put(0, "_all");
      sKeys.put(1, "agentCaseInfo");
      sKeys.put(2, "agentGenerateAudioEntity");
      sKeys.put(3, "agentGenerateVideoEntity");
      sKeys.put(4, "agentGeneratorImage");
      sKeys.put(5, "agentInsufficientQuotaEntity");
      sKeys.put(6, "agentLinksCard");
      sKeys.put(7, "agentLoadingView");
      sKeys.put(8, "agentNormalTextEntity");
      sKeys.put(9, "agentOption");
      // Key 10, agentOutput3D, sorts before key 11, agentOutputBaseEntity, because the character
      // '3' comes before 'B' in the ordering the keys follow.
      sKeys.put(10, "agentOutput3D");
      sKeys.put(11, "agentOutputBaseEntity");
      sKeys.put(12, "agentOutputCard");
      sKeys.put(13, "agentOutputHtml");
      sKeys.put(14, "agentOutputImages");
      sKeys.put(15, "agentOutputMarkdown");
      sKeys.put(16, "agentOutputOnlyTool");
      sKeys.put(17, "agentOutputSvg");
      sKeys.put(18, "agentPlanEntity");
      sKeys.put(19, "agentQuestionsEntity");
      sKeys.put(20, "agentTextToSpeechEntity");
      sKeys.put(21, "agentVideoClipperEntity");
      sKeys.put(22, "agentVideoPlayStateInfo");
      sKeys.put(23, "audioInfo");
      sKeys.put(24, "loraRecommendation");
      sKeys.put(25, "planInfo");
      // 26 is the highest key, so convertBrIdToString(27) or any negative id returns null.
      sKeys.put(26, "videoInfo");
    }
  }

  /**
   * Static nested holder for the tag to layout id map, built on the first getLayoutId call with a
   * non-null tag. Its keys are the same tag strings the switch methods compare against. This gives
   * a round trip: R.layout.title_layout maps to 105, the case for 105 requires
   * "layout/title_layout_0", and that key here maps back to R.layout.title_layout.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Holds one entry per layout, 106 in all, the same count as the constants and the
     * SparseIntArray puts.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(106);

    static {
      // The values are written with the full name com.evbevio.android.R, but this is the same R
      // class that the unqualified R in the outer static block refers to, since the file is in
      // package com.evbevio.android and imports no other R.
      sKeys.put("layout/activity_agent_case_detail_0", com.evbevio.android.R.layout.activity_agent_case_detail);
      sKeys.put("layout/activity_comm_web_page_0", com.evbevio.android.R.layout.activity_comm_web_page);
      sKeys.put("layout/activity_developer_0", com.evbevio.android.R.layout.activity_developer);
      sKeys.put("layout/activity_model_version_detail_0", com.evbevio.android.R.layout.activity_model_version_detail);
      sKeys.put("layout/activity_reference_image_preview_0", com.evbevio.android.R.layout.activity_reference_image_preview);
      sKeys.put("layout/activity_test_0", com.evbevio.android.R.layout.activity_test);
      sKeys.put("layout/activity_three_d_model_preview_0", com.evbevio.android.R.layout.activity_three_d_model_preview);
      sKeys.put("layout/agent_card_audio_0", com.evbevio.android.R.layout.agent_card_audio);
      sKeys.put("layout/agent_card_clipper_video_0", com.evbevio.android.R.layout.agent_card_clipper_video);
      sKeys.put("layout/agent_reply_loading_layout_0", com.evbevio.android.R.layout.agent_reply_loading_layout);
      sKeys.put("layout/agent_video_view_0", com.evbevio.android.R.layout.agent_video_view);
      sKeys.put("layout/dialog_comment_layout_0", com.evbevio.android.R.layout.dialog_comment_layout);
      sKeys.put("layout/dialog_generator_layout_0", com.evbevio.android.R.layout.dialog_generator_layout);
      sKeys.put("layout/dialog_img1_select_flavor_layout_0", com.evbevio.android.R.layout.dialog_img1_select_flavor_layout);
      sKeys.put("layout/dialog_publish_work_layout_0", com.evbevio.android.R.layout.dialog_publish_work_layout);
      sKeys.put("layout/dialog_reference_image_preview_0", com.evbevio.android.R.layout.dialog_reference_image_preview);
      sKeys.put("layout/dialog_search_model_layout_0", com.evbevio.android.R.layout.dialog_search_model_layout);
      sKeys.put("layout/dialog_select_model_layout_0", com.evbevio.android.R.layout.dialog_select_model_layout);
      sKeys.put("layout/fragment_home_close_header_0", com.evbevio.android.R.layout.fragment_home_close_header);
      sKeys.put("layout/fragment_home_header_0", com.evbevio.android.R.layout.fragment_home_header);
      sKeys.put("layout/fragment_home_tool_list_adv_0", com.evbevio.android.R.layout.fragment_home_tool_list_adv);
      sKeys.put("layout/generator_panel_basis_model_layout_0", com.evbevio.android.R.layout.generator_panel_basis_model_layout);
      sKeys.put("layout/generator_panel_model_proportion_layout_0", com.evbevio.android.R.layout.generator_panel_model_proportion_layout);
      sKeys.put("layout/generator_panel_reference_image_layout_0", com.evbevio.android.R.layout.generator_panel_reference_image_layout);
      sKeys.put("layout/item_agent_card_generator_video_0", com.evbevio.android.R.layout.item_agent_card_generator_video);
      sKeys.put("layout/item_agent_chat_history_0", com.evbevio.android.R.layout.item_agent_chat_history);
      sKeys.put("layout/item_agent_chat_input_0", com.evbevio.android.R.layout.item_agent_chat_input);
      sKeys.put("layout/item_agent_chat_output_image_0", com.evbevio.android.R.layout.item_agent_chat_output_image);
      sKeys.put("layout/item_agent_chat_output_text_0", com.evbevio.android.R.layout.item_agent_chat_output_text);
      sKeys.put("layout/item_agent_output_3d_0", com.evbevio.android.R.layout.item_agent_output_3d);
      sKeys.put("layout/item_agent_output_card_title_0", com.evbevio.android.R.layout.item_agent_output_card_title);
      sKeys.put("layout/item_agent_output_clipper_video_0", com.evbevio.android.R.layout.item_agent_output_clipper_video);
      sKeys.put("layout/item_agent_output_generate_audio_0", com.evbevio.android.R.layout.item_agent_output_generate_audio);
      sKeys.put("layout/item_agent_output_generate_image_0", com.evbevio.android.R.layout.item_agent_output_generate_image);
      sKeys.put("layout/item_agent_output_generate_video_0", com.evbevio.android.R.layout.item_agent_output_generate_video);
      sKeys.put("layout/item_agent_output_html_0", com.evbevio.android.R.layout.item_agent_output_html);
      sKeys.put("layout/item_agent_output_image_insight_0", com.evbevio.android.R.layout.item_agent_output_image_insight);
      sKeys.put("layout/item_agent_output_insufficient_quota_0", com.evbevio.android.R.layout.item_agent_output_insufficient_quota);
      sKeys.put("layout/item_agent_output_lora_recommendation_0", com.evbevio.android.R.layout.item_agent_output_lora_recommendation);
      sKeys.put("layout/item_agent_output_normal_text_0", com.evbevio.android.R.layout.item_agent_output_normal_text);
      sKeys.put("layout/item_agent_output_only_tool_0", com.evbevio.android.R.layout.item_agent_output_only_tool);
      sKeys.put("layout/item_agent_output_plan_card_0", com.evbevio.android.R.layout.item_agent_output_plan_card);
      sKeys.put("layout/item_agent_output_questions_0", com.evbevio.android.R.layout.item_agent_output_questions);
      sKeys.put("layout/item_agent_output_svg_0", com.evbevio.android.R.layout.item_agent_output_svg);
      sKeys.put("layout/item_agent_output_text_card_0", com.evbevio.android.R.layout.item_agent_output_text_card);
      sKeys.put("layout/item_agent_output_text_speech_0", com.evbevio.android.R.layout.item_agent_output_text_speech);
      sKeys.put("layout/item_agent_question_option_image_0", com.evbevio.android.R.layout.item_agent_question_option_image);
      sKeys.put("layout/item_agent_question_option_lora_0", com.evbevio.android.R.layout.item_agent_question_option_lora);
      sKeys.put("layout/item_agent_question_option_text_0", com.evbevio.android.R.layout.item_agent_question_option_text);
      sKeys.put("layout/item_agent_question_title_0", com.evbevio.android.R.layout.item_agent_question_title);
      sKeys.put("layout/item_agent_reply_compete_0", com.evbevio.android.R.layout.item_agent_reply_compete);
      sKeys.put("layout/item_agent_show_case_layout_0", com.evbevio.android.R.layout.item_agent_show_case_layout);
      sKeys.put("layout/item_blogger_homepage_image_card_0", com.evbevio.android.R.layout.item_blogger_homepage_image_card);
      sKeys.put("layout/item_chat_input_image_0", com.evbevio.android.R.layout.item_chat_input_image);
      sKeys.put("layout/item_chat_selected_image_0", com.evbevio.android.R.layout.item_chat_selected_image);
      sKeys.put("layout/item_comment_first_0", com.evbevio.android.R.layout.item_comment_first);
      sKeys.put("layout/item_comment_reply_second_0", com.evbevio.android.R.layout.item_comment_reply_second);
      // The key keeps the spelling item_commnet_open_btn, matching the tag accepted by case 58 in
      // internalGetViewDataBinding1.
      sKeys.put("layout/item_commnet_open_btn_0", com.evbevio.android.R.layout.item_commnet_open_btn);
      sKeys.put("layout/item_creation_image_0", com.evbevio.android.R.layout.item_creation_image);
      sKeys.put("layout/item_creation_list_0", com.evbevio.android.R.layout.item_creation_list);
      sKeys.put("layout/item_creation_list_item_image_0", com.evbevio.android.R.layout.item_creation_list_item_image);
      sKeys.put("layout/item_creation_show_case_list_0", com.evbevio.android.R.layout.item_creation_show_case_list);
      sKeys.put("layout/item_dialog_simple_right_option_0", com.evbevio.android.R.layout.item_dialog_simple_right_option);
      sKeys.put("layout/item_flow_images_0", com.evbevio.android.R.layout.item_flow_images);
      sKeys.put("layout/item_flow_models_0", com.evbevio.android.R.layout.item_flow_models);
      // The three fragemt keys differ only by their endings, and HashMap compares whole strings,
      // so "layout/item_home_fragemt_tool_0" and "layout/item_home_fragemt_tools_0" resolve to
      // different layout ids.
      sKeys.put("layout/item_home_fragemt_close_header_tool_0", com.evbevio.android.R.layout.item_home_fragemt_close_header_tool);
      sKeys.put("layout/item_home_fragemt_tool_0", com.evbevio.android.R.layout.item_home_fragemt_tool);
      sKeys.put("layout/item_home_fragemt_tools_0", com.evbevio.android.R.layout.item_home_fragemt_tools);
      sKeys.put("layout/item_home_play_case_0", com.evbevio.android.R.layout.item_home_play_case);
      sKeys.put("layout/item_home_play_case_group_0", com.evbevio.android.R.layout.item_home_play_case_group);
      sKeys.put("layout/item_home_play_case_list_0", com.evbevio.android.R.layout.item_home_play_case_list);
      sKeys.put("layout/item_home_play_case_list_group_0", com.evbevio.android.R.layout.item_home_play_case_list_group);
      sKeys.put("layout/item_idea_image_card_0", com.evbevio.android.R.layout.item_idea_image_card);
      sKeys.put("layout/item_idea_model_card_0", com.evbevio.android.R.layout.item_idea_model_card);
      sKeys.put("layout/item_idea_recommend_sub_0", com.evbevio.android.R.layout.item_idea_recommend_sub);
      sKeys.put("layout/item_img1_flavor_select_0", com.evbevio.android.R.layout.item_img1_flavor_select);
      sKeys.put("layout/item_list_play_case_0", com.evbevio.android.R.layout.item_list_play_case);
      sKeys.put("layout/item_membership_level_0", com.evbevio.android.R.layout.item_membership_level);
      sKeys.put("layout/item_membership_price_0", com.evbevio.android.R.layout.item_membership_price);
      sKeys.put("layout/item_membership_welfare_0", com.evbevio.android.R.layout.item_membership_welfare);
      sKeys.put("layout/item_mine_release_image_card_0", com.evbevio.android.R.layout.item_mine_release_image_card);
      sKeys.put("layout/item_model_search_history_0", com.evbevio.android.R.layout.item_model_search_history);
      sKeys.put("layout/item_model_search_history_delete_0", com.evbevio.android.R.layout.item_model_search_history_delete);
      sKeys.put("layout/item_model_select_0", com.evbevio.android.R.layout.item_model_select);
      sKeys.put("layout/item_model_version_layout_0", com.evbevio.android.R.layout.item_model_version_layout);
      sKeys.put("layout/item_my_space_thumbnail_0", com.evbevio.android.R.layout.item_my_space_thumbnail);
      sKeys.put("layout/item_own_area_list_0", com.evbevio.android.R.layout.item_own_area_list);
      sKeys.put("layout/item_own_area_project_detail_list_0", com.evbevio.android.R.layout.item_own_area_project_detail_list);
      sKeys.put("layout/item_own_area_project_list_0", com.evbevio.android.R.layout.item_own_area_project_list);
      sKeys.put("layout/item_plan_stage_layout_0", com.evbevio.android.R.layout.item_plan_stage_layout);
      sKeys.put("layout/item_play_case_dialog_selected_image_0", com.evbevio.android.R.layout.item_play_case_dialog_selected_image);
      sKeys.put("layout/item_power_history_list_0", com.evbevio.android.R.layout.item_power_history_list);
      sKeys.put("layout/item_power_list_0", com.evbevio.android.R.layout.item_power_list);
      sKeys.put("layout/item_return_image_layout_0", com.evbevio.android.R.layout.item_return_image_layout);
      sKeys.put("layout/item_return_img_layout_0", com.evbevio.android.R.layout.item_return_img_layout);
      sKeys.put("layout/item_selected_model_setting_0", com.evbevio.android.R.layout.item_selected_model_setting);
      sKeys.put("layout/item_tag_image_text_with_limited_0", com.evbevio.android.R.layout.item_tag_image_text_with_limited);
      sKeys.put("layout/item_tag_image_text_without_limited_0", com.evbevio.android.R.layout.item_tag_image_text_without_limited);
      sKeys.put("layout/item_tag_text_0", com.evbevio.android.R.layout.item_tag_text);
      sKeys.put("layout/item_tag_text_blue_0", com.evbevio.android.R.layout.item_tag_text_blue);
      sKeys.put("layout/item_tag_text_cover_image_text_0", com.evbevio.android.R.layout.item_tag_text_cover_image_text);
      sKeys.put("layout/item_tag_text_image_text_0", com.evbevio.android.R.layout.item_tag_text_image_text);
      sKeys.put("layout/item_text_img_0", com.evbevio.android.R.layout.item_text_img);
      sKeys.put("layout/pop_agent_case_play_back_0", com.evbevio.android.R.layout.pop_agent_case_play_back);
      sKeys.put("layout/title_layout_0", com.evbevio.android.R.layout.title_layout);
      // The last of the 106 keys. Its value, R.layout.view_simple_recycler, is the id that maps to
      // local number 106 in INTERNAL_LAYOUT_ID_LOOKUP.
      sKeys.put("layout/view_simple_recycler_0", com.evbevio.android.R.layout.view_simple_recycler);
    }
  }
}
