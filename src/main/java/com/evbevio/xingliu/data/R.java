package com.evbevio.xingliu.data;

/**
 * @noinspection all
 */
public final class R {
	private R() {}

	public static final class color {
		private color() {}

		public static final int color_0086b7 = 2131099750;

		public static final int color_00a8b7 = 2131099752;

		public static final int color_4a535f = 2131099764;

		public static final int color_656565 = 2131099766;

		public static final int color_88a857 = 2131099770;

		public static final int color_eda150 = 2131099794;

		public static final int color_f1f5eb = 2131099795;

		public static final int color_f5faff = 2131099799;

		public static final int color_f5ffff = 2131099800;

		public static final int color_fafafa = 2131099802;

		public static final int color_fffdf3 = 2131099809;

		public static final int transparent = 2131100452;
	}

	public static final class drawable {
		private drawable() {}

		public static final int shape_agent_card_bottom_shadow_d5efff = 2131231175;

		public static final int shape_agent_card_bottom_shadow_dcdcdc = 2131231176;

		public static final int shape_agent_card_bottom_shadow_ddefc2 = 2131231177;

		public static final int shape_agent_card_normal_text_bg = 2131231178;

		public static final int shape_agent_card_shadow = 2131231179;

		public static final int shape_agent_card_title_shadow = 2131231180;

		public static final int shape_agent_card_title_shadow_c4fbff = 2131231181;

		public static final int shape_agent_card_title_shadow_d5efff = 2131231182;

		public static final int shape_agent_card_title_shadow_dcdcdc = 2131231183;

		public static final int shape_agent_card_title_shadow_ddefc2 = 2131231184;

		public static final int shape_agent_card_title_shadow_eda150 = 2131231185;

		public static final int shape_agent_card_video_control_bg = 2131231186;
	}

	public static final class mipmap {
		private mipmap() {}

		public static final int ic_agent_audio_card_default_cover = 2131558439;

		public static final int ic_agent_card_3d_tag = 2131558440;

		public static final int ic_agent_card_collapse = 2131558441;

		public static final int ic_agent_card_expand_switch = 2131558442;

		public static final int ic_agent_card_title = 2131558443;

		public static final int ic_agent_card_title_analyzer = 2131558444;

		public static final int ic_agent_card_title_icon_1 = 2131558445;

		public static final int ic_agent_card_title_icon_2 = 2131558446;

		public static final int ic_agent_card_title_insight = 2131558447;

		public static final int ic_agent_card_title_lora = 2131558448;

		public static final int ic_agent_card_title_question = 2131558449;

		public static final int ic_agent_card_title_suggestion = 2131558450;

		public static final int ic_agent_card_title_web_search = 2131558451;

		public static final int ic_agent_output_links = 2131558455;

		public static final int ic_agent_output_tool = 2131558456;

		public static final int ic_agent_plan_stage_complete = 2131558457;

		public static final int ic_agent_plan_stage_un_complete = 2131558458;

		public static final int ic_agent_reply_error = 2131558459;

		public static final int ic_agent_retry_replay = 2131558460;

		public static final int ic_agent_tab_tag = 2131558461;

		public static final int ic_agent_tab_tag_un_select = 2131558462;

		public static final int ic_agent_task_complete = 2131558463;

		public static final int ic_agent_task_like = 2131558464;

		public static final int ic_agent_task_un_like = 2131558465;

		public static final int ic_agent_video_download = 2131558466;

		public static final int ic_agent_video_full_screen = 2131558467;

		public static final int ic_agent_video_loading = 2131558468;

		public static final int ic_agent_video_play = 2131558469;

		public static final int ic_agent_video_stop = 2131558470;
	}

	public static final class string {
		private string() {}

		public static final int agent_audio_download_start = 2131755045;

		public static final int agent_audio_url_empty = 2131755046;

		public static final int agent_clipper_fail = 2131755059;

		public static final int agent_output_text_failed = 2131755068;

		public static final int agent_tool_audio_analyzer = 2131755070;

		public static final int agent_tool_bgm_generator = 2131755071;

		public static final int agent_tool_bobo_text2image = 2131755072;

		public static final int agent_tool_data_visualizer = 2131755073;

		public static final int agent_tool_enhance_navo_image_generate = 2131755074;

		public static final int agent_tool_extract_anything = 2131755075;

		public static final int agent_tool_face_swap = 2131755076;

		public static final int agent_tool_flux_1_dev = 2131755077;

		public static final int agent_tool_flux_1_pro = 2131755078;

		public static final int agent_tool_flux_kontext_max = 2131755079;

		public static final int agent_tool_flux_kontext_max_parallel = 2131755080;

		public static final int agent_tool_flux_kontext_pro = 2131755081;

		public static final int agent_tool_gemini_edit = 2131755082;

		public static final int agent_tool_gemini_imagen_3 = 2131755083;

		public static final int agent_tool_gemini_veo3_pollo = 2131755084;

		public static final int agent_tool_generate_image_generation_prompt = 2131755085;

		public static final int agent_tool_generate_svg = 2131755086;

		public static final int agent_tool_hailuo_video_generator = 2131755087;

		public static final int agent_tool_hd_repair = 2131755088;

		public static final int agent_tool_hedra = 2131755089;

		public static final int agent_tool_html_generate = 2131755090;

		public static final int agent_tool_hunyuan3d = 2131755091;

		public static final int agent_tool_ideogram_3_0 = 2131755092;

		public static final int agent_tool_image_analyzer = 2131755093;

		public static final int agent_tool_image_insight = 2131755094;

		public static final int agent_tool_image_reframer = 2131755095;

		public static final int agent_tool_img2img = 2131755096;

		public static final int agent_tool_inpaint = 2131755097;

		public static final int agent_tool_inspiration_creator = 2131755098;

		public static final int agent_tool_intent_recognition = 2131755099;

		public static final int agent_tool_kling_2_1_video_generator = 2131755100;

		public static final int agent_tool_kling_video_extend = 2131755101;

		public static final int agent_tool_kling_video_generator = 2131755102;

		public static final int agent_tool_kling_video_parallel_generator = 2131755103;

		public static final int agent_tool_lora_recommendation = 2131755104;

		public static final int agent_tool_make_plan = 2131755105;

		public static final int agent_tool_make_story_all_at_once = 2131755106;

		public static final int agent_tool_midjourney_image_generate = 2131755107;

		public static final int agent_tool_minimax_video_generator = 2131755108;

		public static final int agent_tool_navo_image_generate_parallel = 2131755109;

		public static final int agent_tool_navo_image_generate_svg = 2131755110;

		public static final int agent_tool_object_eraser = 2131755111;

		public static final int agent_tool_openai_image_generate = 2131755112;

		public static final int agent_tool_opencv_processor = 2131755113;

		public static final int agent_tool_outpaint = 2131755114;

		public static final int agent_tool_pira_text2image_parallel = 2131755115;

		public static final int agent_tool_poster_design_directions = 2131755116;

		public static final int agent_tool_poster_design_guidance = 2131755117;

		public static final int agent_tool_poster_generator = 2131755118;

		public static final int agent_tool_recraft = 2131755119;

		public static final int agent_tool_remove_background = 2131755120;

		public static final int agent_tool_remove_background_comfy = 2131755121;

		public static final int agent_tool_rodin = 2131755122;

		public static final int agent_tool_runway_gen4 = 2131755123;

		public static final int agent_tool_seedance_video_generator = 2131755124;

		public static final int agent_tool_seedream_image_generate = 2131755125;

		public static final int agent_tool_segment_anything = 2131755126;

		public static final int agent_tool_sketch_generation = 2131755127;

		public static final int agent_tool_task_domain_guidance = 2131755128;

		public static final int agent_tool_task_domain_retrieve_augment = 2131755129;

		public static final int agent_tool_terminate = 2131755130;

		public static final int agent_tool_terminate_with_questions = 2131755131;

		public static final int agent_tool_text2image = 2131755132;

		public static final int agent_tool_text_to_speech = 2131755133;

		public static final int agent_tool_text_to_speech_conversation = 2131755134;

		public static final int agent_tool_tripo = 2131755135;

		public static final int agent_tool_two_host_video_clipper = 2131755136;

		public static final int agent_tool_update_knowledge = 2131755137;

		public static final int agent_tool_update_plan = 2131755138;

		public static final int agent_tool_veo2 = 2131755139;

		public static final int agent_tool_video_analyzer = 2131755140;

		public static final int agent_tool_video_clipper = 2131755141;

		public static final int agent_tool_video_clipper_ffmpeg = 2131755142;

		public static final int agent_tool_video_guidance = 2131755143;

		public static final int agent_tool_vidu_q1 = 2131755144;

		public static final int agent_tool_visual_identity_design = 2131755145;

		public static final int agent_tool_visual_identity_design_directions = 2131755146;

		public static final int agent_tool_visual_identity_design_guidance = 2131755147;

		public static final int agent_tool_visual_identity_image_search = 2131755148;

		public static final int agent_tool_visual_identity_prompt = 2131755149;

		public static final int agent_tool_web_search = 2131755150;

		public static final int agent_tool_web_search_image_summary = 2131755151;

		public static final int agent_tool_workflow_text2image = 2131755152;

		public static final int audio_download_title = 2131755181;

		public static final int audio_downloading = 2131755182;

		public static final int audio_generation = 2131755183;

		public static final int design_directions = 2131755348;

		public static final int design_guidance = 2131755349;

		public static final int exception_occurred = 2131755364;

		public static final int extract_subject = 2131755370;

		public static final int generation_prompt = 2131755397;

		public static final int html_generate = 2131755414;

		public static final int image_analysis = 2131755422;

		public static final int image_generation = 2131755426;

		public static final int inspiration_reference = 2131755438;

		public static final int inspiration_search = 2131755439;

		public static final int insufficient_computing_power = 2131755440;

		public static final int intention_request = 2131755448;

		public static final int knowledge_base = 2131755452;

		public static final int model_recommendation = 2131755550;

		public static final int plan_completed = 2131755663;

		public static final int plan_creation = 2131755664;

		public static final int smart_segmentation = 2131755827;

		public static final int task_completed = 2131755851;

		public static final int three_d_generation = 2131755858;

		public static final int video_download_title = 2131755891;

		public static final int video_downloading = 2131755892;

		public static final int video_editing = 2131755893;

		public static final int video_generation = 2131755894;

		public static final int voice_generation = 2131755916;

		public static final int waiting_for_response = 2131755918;

		public static final int web_search = 2131755920;
	}
}
