package kalyan786.matka_;

public final class R {
  private R() {}

  public static final class color {
    private color() {}

    public static int AccentDark = 2131034112;

    public static int a2 = 2131034113;

    public static int abc_decor_view_status_guard = 2131034119;

    public static int abc_decor_view_status_guard_light = 2131034120;

    public static int abc_search_url_text_normal = 2131034128;

    public static int abc_search_url_text_pressed = 2131034129;

    public static int abc_search_url_text_selected = 2131034130;

    public static int accent = 2131034139;

    public static int accent_material_dark = 2131034140;

    public static int accent_material_light = 2131034141;

    public static int androidx_core_ripple_material_light = 2131034142;

    public static int androidx_core_secondary_text_default_material_light = 2131034143;

    public static int back = 2131034144;

    public static int background = 2131034145;

    public static int background_floating_material_dark = 2131034146;

    public static int background_floating_material_light = 2131034147;

    public static int background_material_dark = 2131034148;

    public static int background_material_light = 2131034149;

    public static int background_white = 2131034150;

    public static int bright = 2131034151;

    public static int bright_foreground_disabled_material_dark = 2131034152;

    public static int bright_foreground_disabled_material_light = 2131034153;

    public static int bright_foreground_inverse_material_dark = 2131034154;

    public static int bright_foreground_inverse_material_light = 2131034155;

    public static int bright_foreground_material_dark = 2131034156;

    public static int bright_foreground_material_light = 2131034157;

    public static int button_material_dark = 2131034158;

    public static int button_material_light = 2131034159;

    public static int button_text = 2131034160;

    public static int cardview_dark_background = 2131034163;

    public static int cardview_light_background = 2131034164;

    public static int cardview_shadow_end_color = 2131034165;

    public static int cardview_shadow_start_color = 2131034166;

    public static int colorAccent = 2131034167;

    public static int colorAccentLight = 2131034168;

    public static int colorPrimary = 2131034169;

    public static int colorPrimaryDark = 2131034170;

    public static int colorPrimaryLight = 2131034171;

    public static int colorPrimaryMed = 2131034172;

    public static int colorPrimaryULight = 2131034173;

    public static int common_google_signin_btn_text_dark_default = 2131034174;

    public static int common_google_signin_btn_text_dark_disabled = 2131034175;

    public static int common_google_signin_btn_text_dark_focused = 2131034176;

    public static int common_google_signin_btn_text_dark_pressed = 2131034177;

    public static int common_google_signin_btn_text_light_default = 2131034178;

    public static int common_google_signin_btn_text_light_disabled = 2131034179;

    public static int common_google_signin_btn_text_light_focused = 2131034180;

    public static int common_google_signin_btn_text_light_pressed = 2131034181;

    public static int deposit_text = 2131034182;

    public static int design_bottom_navigation_shadow_color = 2131034183;

    public static int design_dark_default_color_background = 2131034185;

    public static int design_dark_default_color_error = 2131034186;

    public static int design_dark_default_color_on_background = 2131034187;

    public static int design_dark_default_color_on_error = 2131034188;

    public static int design_dark_default_color_on_primary = 2131034189;

    public static int design_dark_default_color_on_secondary = 2131034190;

    public static int design_dark_default_color_on_surface = 2131034191;

    public static int design_dark_default_color_primary = 2131034192;

    public static int design_dark_default_color_primary_dark = 2131034193;

    public static int design_dark_default_color_primary_variant = 2131034194;

    public static int design_dark_default_color_secondary = 2131034195;

    public static int design_dark_default_color_secondary_variant = 2131034196;

    public static int design_dark_default_color_surface = 2131034197;

    public static int design_default_color_background = 2131034198;

    public static int design_default_color_error = 2131034199;

    public static int design_default_color_on_background = 2131034200;

    public static int design_default_color_on_error = 2131034201;

    public static int design_default_color_on_primary = 2131034202;

    public static int design_default_color_on_secondary = 2131034203;

    public static int design_default_color_on_surface = 2131034204;

    public static int design_default_color_primary = 2131034205;

    public static int design_default_color_primary_dark = 2131034206;

    public static int design_default_color_primary_variant = 2131034207;

    public static int design_default_color_secondary = 2131034208;

    public static int design_default_color_secondary_variant = 2131034209;

    public static int design_default_color_surface = 2131034210;

    public static int design_fab_shadow_end_color = 2131034212;

    public static int design_fab_shadow_mid_color = 2131034213;

    public static int design_fab_shadow_start_color = 2131034214;

    public static int design_fab_stroke_end_inner_color = 2131034215;

    public static int design_fab_stroke_end_outer_color = 2131034216;

    public static int design_fab_stroke_top_inner_color = 2131034217;

    public static int design_fab_stroke_top_outer_color = 2131034218;

    public static int design_snackbar_background_color = 2131034220;

    public static int dim_foreground_disabled_material_dark = 2131034221;

    public static int dim_foreground_disabled_material_light = 2131034222;

    public static int dim_foreground_material_dark = 2131034223;

    public static int dim_foreground_material_light = 2131034224;

    public static int error_color_material_dark = 2131034225;

    public static int error_color_material_light = 2131034226;

    public static int font = 2131034227;

    public static int foreground_material_dark = 2131034228;

    public static int foreground_material_light = 2131034229;

    public static int gray = 2131034230;

    public static int green = 2131034231;

    public static int greyish = 2131034232;

    public static int highlighted_text_material_dark = 2131034233;

    public static int highlighted_text_material_light = 2131034234;

    public static int ic_launcher_background = 2131034235;

    public static int light_gray = 2131034236;

    public static int lightfont = 2131034237;

    public static int m3_ref_palette_error0 = 2131034387;

    public static int m3_ref_palette_error10 = 2131034388;

    public static int m3_ref_palette_error100 = 2131034389;

    public static int m3_ref_palette_error20 = 2131034390;

    public static int m3_ref_palette_error30 = 2131034391;

    public static int m3_ref_palette_error40 = 2131034392;

    public static int m3_ref_palette_error50 = 2131034393;

    public static int m3_ref_palette_error60 = 2131034394;

    public static int m3_ref_palette_error70 = 2131034395;

    public static int m3_ref_palette_error80 = 2131034396;

    public static int m3_ref_palette_error90 = 2131034397;

    public static int m3_ref_palette_error95 = 2131034398;

    public static int m3_ref_palette_error99 = 2131034399;

    public static int m3_ref_palette_neutral0 = 2131034400;

    public static int m3_ref_palette_neutral10 = 2131034401;

    public static int m3_ref_palette_neutral100 = 2131034402;

    public static int m3_ref_palette_neutral20 = 2131034405;

    public static int m3_ref_palette_neutral30 = 2131034408;

    public static int m3_ref_palette_neutral40 = 2131034410;

    public static int m3_ref_palette_neutral50 = 2131034411;

    public static int m3_ref_palette_neutral60 = 2131034413;

    public static int m3_ref_palette_neutral70 = 2131034414;

    public static int m3_ref_palette_neutral80 = 2131034415;

    public static int m3_ref_palette_neutral90 = 2131034417;

    public static int m3_ref_palette_neutral95 = 2131034420;

    public static int m3_ref_palette_neutral99 = 2131034423;

    public static int m3_ref_palette_neutral_variant0 = 2131034424;

    public static int m3_ref_palette_neutral_variant10 = 2131034425;

    public static int m3_ref_palette_neutral_variant100 = 2131034426;

    public static int m3_ref_palette_neutral_variant20 = 2131034427;

    public static int m3_ref_palette_neutral_variant30 = 2131034428;

    public static int m3_ref_palette_neutral_variant40 = 2131034429;

    public static int m3_ref_palette_neutral_variant50 = 2131034430;

    public static int m3_ref_palette_neutral_variant60 = 2131034431;

    public static int m3_ref_palette_neutral_variant70 = 2131034432;

    public static int m3_ref_palette_neutral_variant80 = 2131034433;

    public static int m3_ref_palette_neutral_variant90 = 2131034434;

    public static int m3_ref_palette_neutral_variant95 = 2131034435;

    public static int m3_ref_palette_neutral_variant99 = 2131034436;

    public static int m3_ref_palette_primary0 = 2131034437;

    public static int m3_ref_palette_primary10 = 2131034438;

    public static int m3_ref_palette_primary100 = 2131034439;

    public static int m3_ref_palette_primary20 = 2131034440;

    public static int m3_ref_palette_primary30 = 2131034441;

    public static int m3_ref_palette_primary40 = 2131034442;

    public static int m3_ref_palette_primary50 = 2131034443;

    public static int m3_ref_palette_primary60 = 2131034444;

    public static int m3_ref_palette_primary70 = 2131034445;

    public static int m3_ref_palette_primary80 = 2131034446;

    public static int m3_ref_palette_primary90 = 2131034447;

    public static int m3_ref_palette_primary95 = 2131034448;

    public static int m3_ref_palette_primary99 = 2131034449;

    public static int m3_ref_palette_secondary0 = 2131034450;

    public static int m3_ref_palette_secondary10 = 2131034451;

    public static int m3_ref_palette_secondary100 = 2131034452;

    public static int m3_ref_palette_secondary20 = 2131034453;

    public static int m3_ref_palette_secondary30 = 2131034454;

    public static int m3_ref_palette_secondary40 = 2131034455;

    public static int m3_ref_palette_secondary50 = 2131034456;

    public static int m3_ref_palette_secondary60 = 2131034457;

    public static int m3_ref_palette_secondary70 = 2131034458;

    public static int m3_ref_palette_secondary80 = 2131034459;

    public static int m3_ref_palette_secondary90 = 2131034460;

    public static int m3_ref_palette_secondary95 = 2131034461;

    public static int m3_ref_palette_secondary99 = 2131034462;

    public static int m3_ref_palette_tertiary0 = 2131034463;

    public static int m3_ref_palette_tertiary10 = 2131034464;

    public static int m3_ref_palette_tertiary100 = 2131034465;

    public static int m3_ref_palette_tertiary20 = 2131034466;

    public static int m3_ref_palette_tertiary30 = 2131034467;

    public static int m3_ref_palette_tertiary40 = 2131034468;

    public static int m3_ref_palette_tertiary50 = 2131034469;

    public static int m3_ref_palette_tertiary60 = 2131034470;

    public static int m3_ref_palette_tertiary70 = 2131034471;

    public static int m3_ref_palette_tertiary80 = 2131034472;

    public static int m3_ref_palette_tertiary90 = 2131034473;

    public static int m3_ref_palette_tertiary95 = 2131034474;

    public static int m3_ref_palette_tertiary99 = 2131034475;

    public static int m3_sys_color_dark_background = 2131034488;

    public static int m3_sys_color_dark_error = 2131034489;

    public static int m3_sys_color_dark_error_container = 2131034490;

    public static int m3_sys_color_dark_inverse_on_surface = 2131034491;

    public static int m3_sys_color_dark_inverse_primary = 2131034492;

    public static int m3_sys_color_dark_inverse_surface = 2131034493;

    public static int m3_sys_color_dark_on_background = 2131034494;

    public static int m3_sys_color_dark_on_error = 2131034495;

    public static int m3_sys_color_dark_on_error_container = 2131034496;

    public static int m3_sys_color_dark_on_primary = 2131034497;

    public static int m3_sys_color_dark_on_primary_container = 2131034498;

    public static int m3_sys_color_dark_on_secondary = 2131034499;

    public static int m3_sys_color_dark_on_secondary_container = 2131034500;

    public static int m3_sys_color_dark_on_surface = 2131034501;

    public static int m3_sys_color_dark_on_surface_variant = 2131034502;

    public static int m3_sys_color_dark_on_tertiary = 2131034503;

    public static int m3_sys_color_dark_on_tertiary_container = 2131034504;

    public static int m3_sys_color_dark_outline = 2131034505;

    public static int m3_sys_color_dark_primary = 2131034507;

    public static int m3_sys_color_dark_primary_container = 2131034508;

    public static int m3_sys_color_dark_secondary = 2131034509;

    public static int m3_sys_color_dark_secondary_container = 2131034510;

    public static int m3_sys_color_dark_surface = 2131034511;

    public static int m3_sys_color_dark_surface_variant = 2131034519;

    public static int m3_sys_color_dark_tertiary = 2131034520;

    public static int m3_sys_color_dark_tertiary_container = 2131034521;

    public static int m3_sys_color_light_background = 2131034602;

    public static int m3_sys_color_light_error = 2131034603;

    public static int m3_sys_color_light_error_container = 2131034604;

    public static int m3_sys_color_light_inverse_on_surface = 2131034605;

    public static int m3_sys_color_light_inverse_primary = 2131034606;

    public static int m3_sys_color_light_inverse_surface = 2131034607;

    public static int m3_sys_color_light_on_background = 2131034608;

    public static int m3_sys_color_light_on_error = 2131034609;

    public static int m3_sys_color_light_on_error_container = 2131034610;

    public static int m3_sys_color_light_on_primary = 2131034611;

    public static int m3_sys_color_light_on_primary_container = 2131034612;

    public static int m3_sys_color_light_on_secondary = 2131034613;

    public static int m3_sys_color_light_on_secondary_container = 2131034614;

    public static int m3_sys_color_light_on_surface = 2131034615;

    public static int m3_sys_color_light_on_surface_variant = 2131034616;

    public static int m3_sys_color_light_on_tertiary = 2131034617;

    public static int m3_sys_color_light_on_tertiary_container = 2131034618;

    public static int m3_sys_color_light_outline = 2131034619;

    public static int m3_sys_color_light_primary = 2131034621;

    public static int m3_sys_color_light_primary_container = 2131034622;

    public static int m3_sys_color_light_secondary = 2131034623;

    public static int m3_sys_color_light_secondary_container = 2131034624;

    public static int m3_sys_color_light_surface = 2131034625;

    public static int m3_sys_color_light_surface_variant = 2131034633;

    public static int m3_sys_color_light_tertiary = 2131034634;

    public static int m3_sys_color_light_tertiary_container = 2131034635;

    public static int material_blue_grey_800 = 2131034673;

    public static int material_blue_grey_900 = 2131034674;

    public static int material_blue_grey_950 = 2131034675;

    public static int material_deep_teal_200 = 2131034677;

    public static int material_deep_teal_500 = 2131034678;

    public static int material_drawer_accent = 2131034680;

    public static int material_drawer_background = 2131034681;

    public static int material_drawer_dark_background = 2131034682;

    public static int material_drawer_dark_divider = 2131034683;

    public static int material_drawer_dark_header_selection_subtext = 2131034684;

    public static int material_drawer_dark_header_selection_text = 2131034685;

    public static int material_drawer_dark_hint_icon = 2131034686;

    public static int material_drawer_dark_hint_text = 2131034687;

    public static int material_drawer_dark_primary_icon = 2131034688;

    public static int material_drawer_dark_primary_text = 2131034689;

    public static int material_drawer_dark_secondary_text = 2131034690;

    public static int material_drawer_dark_selected = 2131034691;

    public static int material_drawer_dark_selected_legacy = 2131034692;

    public static int material_drawer_dark_selected_text = 2131034693;

    public static int material_drawer_divider = 2131034694;

    public static int material_drawer_header_selection_subtext = 2131034695;

    public static int material_drawer_header_selection_text = 2131034696;

    public static int material_drawer_hint_icon = 2131034697;

    public static int material_drawer_hint_text = 2131034698;

    public static int material_drawer_primary = 2131034699;

    public static int material_drawer_primary_dark = 2131034700;

    public static int material_drawer_primary_icon = 2131034701;

    public static int material_drawer_primary_light = 2131034702;

    public static int material_drawer_primary_text = 2131034703;

    public static int material_drawer_secondary_text = 2131034704;

    public static int material_drawer_selected = 2131034705;

    public static int material_drawer_selected_legacy = 2131034706;

    public static int material_drawer_selected_text = 2131034707;

    public static int material_grey_100 = 2131034781;

    public static int material_grey_300 = 2131034782;

    public static int material_grey_50 = 2131034783;

    public static int material_grey_600 = 2131034784;

    public static int material_grey_800 = 2131034785;

    public static int material_grey_850 = 2131034786;

    public static int material_grey_900 = 2131034787;

    public static int materialize_accent = 2131034865;

    public static int materialize_primary = 2131034866;

    public static int materialize_primary_dark = 2131034867;

    public static int materialize_primary_light = 2131034868;

    public static int md_amber_100 = 2131034869;

    public static int md_amber_200 = 2131034870;

    public static int md_amber_300 = 2131034871;

    public static int md_amber_400 = 2131034872;

    public static int md_amber_50 = 2131034873;

    public static int md_amber_500 = 2131034874;

    public static int md_amber_600 = 2131034875;

    public static int md_amber_700 = 2131034876;

    public static int md_amber_800 = 2131034877;

    public static int md_amber_900 = 2131034878;

    public static int md_amber_A100 = 2131034879;

    public static int md_amber_A200 = 2131034880;

    public static int md_amber_A400 = 2131034881;

    public static int md_amber_A700 = 2131034882;

    public static int md_black_1000 = 2131034883;

    public static int md_blue_100 = 2131034884;

    public static int md_blue_200 = 2131034885;

    public static int md_blue_300 = 2131034886;

    public static int md_blue_400 = 2131034887;

    public static int md_blue_50 = 2131034888;

    public static int md_blue_500 = 2131034889;

    public static int md_blue_600 = 2131034890;

    public static int md_blue_700 = 2131034891;

    public static int md_blue_800 = 2131034892;

    public static int md_blue_900 = 2131034893;

    public static int md_blue_A100 = 2131034894;

    public static int md_blue_A200 = 2131034895;

    public static int md_blue_A400 = 2131034896;

    public static int md_blue_A700 = 2131034897;

    public static int md_blue_grey_100 = 2131034898;

    public static int md_blue_grey_200 = 2131034899;

    public static int md_blue_grey_300 = 2131034900;

    public static int md_blue_grey_400 = 2131034901;

    public static int md_blue_grey_50 = 2131034902;

    public static int md_blue_grey_500 = 2131034903;

    public static int md_blue_grey_600 = 2131034904;

    public static int md_blue_grey_700 = 2131034905;

    public static int md_blue_grey_800 = 2131034906;

    public static int md_blue_grey_900 = 2131034907;

    public static int md_brown_100 = 2131034908;

    public static int md_brown_200 = 2131034909;

    public static int md_brown_300 = 2131034910;

    public static int md_brown_400 = 2131034911;

    public static int md_brown_50 = 2131034912;

    public static int md_brown_500 = 2131034913;

    public static int md_brown_600 = 2131034914;

    public static int md_brown_700 = 2131034915;

    public static int md_brown_800 = 2131034916;

    public static int md_brown_900 = 2131034917;

    public static int md_cyan_100 = 2131034918;

    public static int md_cyan_200 = 2131034919;

    public static int md_cyan_300 = 2131034920;

    public static int md_cyan_400 = 2131034921;

    public static int md_cyan_50 = 2131034922;

    public static int md_cyan_500 = 2131034923;

    public static int md_cyan_600 = 2131034924;

    public static int md_cyan_700 = 2131034925;

    public static int md_cyan_800 = 2131034926;

    public static int md_cyan_900 = 2131034927;

    public static int md_cyan_A100 = 2131034928;

    public static int md_cyan_A200 = 2131034929;

    public static int md_cyan_A400 = 2131034930;

    public static int md_cyan_A700 = 2131034931;

    public static int md_dark_appbar = 2131034932;

    public static int md_dark_background = 2131034933;

    public static int md_dark_cards = 2131034934;

    public static int md_dark_dialogs = 2131034935;

    public static int md_dark_disabled = 2131034936;

    public static int md_dark_dividers = 2131034937;

    public static int md_dark_primary_icon = 2131034938;

    public static int md_dark_primary_text = 2131034939;

    public static int md_dark_secondary = 2131034940;

    public static int md_dark_statusbar = 2131034941;

    public static int md_deep_orange_100 = 2131034942;

    public static int md_deep_orange_200 = 2131034943;

    public static int md_deep_orange_300 = 2131034944;

    public static int md_deep_orange_400 = 2131034945;

    public static int md_deep_orange_50 = 2131034946;

    public static int md_deep_orange_500 = 2131034947;

    public static int md_deep_orange_600 = 2131034948;

    public static int md_deep_orange_700 = 2131034949;

    public static int md_deep_orange_800 = 2131034950;

    public static int md_deep_orange_900 = 2131034951;

    public static int md_deep_orange_A100 = 2131034952;

    public static int md_deep_orange_A200 = 2131034953;

    public static int md_deep_orange_A400 = 2131034954;

    public static int md_deep_orange_A700 = 2131034955;

    public static int md_deep_purple_100 = 2131034956;

    public static int md_deep_purple_200 = 2131034957;

    public static int md_deep_purple_300 = 2131034958;

    public static int md_deep_purple_400 = 2131034959;

    public static int md_deep_purple_50 = 2131034960;

    public static int md_deep_purple_500 = 2131034961;

    public static int md_deep_purple_600 = 2131034962;

    public static int md_deep_purple_700 = 2131034963;

    public static int md_deep_purple_800 = 2131034964;

    public static int md_deep_purple_900 = 2131034965;

    public static int md_deep_purple_A100 = 2131034966;

    public static int md_deep_purple_A200 = 2131034967;

    public static int md_deep_purple_A400 = 2131034968;

    public static int md_deep_purple_A700 = 2131034969;

    public static int md_green_100 = 2131034970;

    public static int md_green_200 = 2131034971;

    public static int md_green_300 = 2131034972;

    public static int md_green_400 = 2131034973;

    public static int md_green_50 = 2131034974;

    public static int md_green_500 = 2131034975;

    public static int md_green_600 = 2131034976;

    public static int md_green_700 = 2131034977;

    public static int md_green_800 = 2131034978;

    public static int md_green_900 = 2131034979;

    public static int md_green_A100 = 2131034980;

    public static int md_green_A200 = 2131034981;

    public static int md_green_A400 = 2131034982;

    public static int md_green_A700 = 2131034983;

    public static int md_grey_100 = 2131034984;

    public static int md_grey_200 = 2131034985;

    public static int md_grey_300 = 2131034986;

    public static int md_grey_400 = 2131034987;

    public static int md_grey_50 = 2131034988;

    public static int md_grey_500 = 2131034989;

    public static int md_grey_600 = 2131034990;

    public static int md_grey_700 = 2131034991;

    public static int md_grey_800 = 2131034992;

    public static int md_grey_850 = 2131034993;

    public static int md_grey_900 = 2131034994;

    public static int md_indigo_100 = 2131034995;

    public static int md_indigo_200 = 2131034996;

    public static int md_indigo_300 = 2131034997;

    public static int md_indigo_400 = 2131034998;

    public static int md_indigo_50 = 2131034999;

    public static int md_indigo_500 = 2131035000;

    public static int md_indigo_600 = 2131035001;

    public static int md_indigo_700 = 2131035002;

    public static int md_indigo_800 = 2131035003;

    public static int md_indigo_900 = 2131035004;

    public static int md_indigo_A100 = 2131035005;

    public static int md_indigo_A200 = 2131035006;

    public static int md_indigo_A400 = 2131035007;

    public static int md_indigo_A700 = 2131035008;

    public static int md_light_appbar = 2131035009;

    public static int md_light_background = 2131035010;

    public static int md_light_blue_100 = 2131035011;

    public static int md_light_blue_200 = 2131035012;

    public static int md_light_blue_300 = 2131035013;

    public static int md_light_blue_400 = 2131035014;

    public static int md_light_blue_50 = 2131035015;

    public static int md_light_blue_500 = 2131035016;

    public static int md_light_blue_600 = 2131035017;

    public static int md_light_blue_700 = 2131035018;

    public static int md_light_blue_800 = 2131035019;

    public static int md_light_blue_900 = 2131035020;

    public static int md_light_blue_A100 = 2131035021;

    public static int md_light_blue_A200 = 2131035022;

    public static int md_light_blue_A400 = 2131035023;

    public static int md_light_blue_A700 = 2131035024;

    public static int md_light_cards = 2131035025;

    public static int md_light_dialogs = 2131035026;

    public static int md_light_disabled = 2131035027;

    public static int md_light_dividers = 2131035028;

    public static int md_light_green_100 = 2131035029;

    public static int md_light_green_200 = 2131035030;

    public static int md_light_green_300 = 2131035031;

    public static int md_light_green_400 = 2131035032;

    public static int md_light_green_50 = 2131035033;

    public static int md_light_green_500 = 2131035034;

    public static int md_light_green_600 = 2131035035;

    public static int md_light_green_700 = 2131035036;

    public static int md_light_green_800 = 2131035037;

    public static int md_light_green_900 = 2131035038;

    public static int md_light_green_A100 = 2131035039;

    public static int md_light_green_A200 = 2131035040;

    public static int md_light_green_A400 = 2131035041;

    public static int md_light_green_A700 = 2131035042;

    public static int md_light_primary_icon = 2131035043;

    public static int md_light_primary_text = 2131035044;

    public static int md_light_secondary = 2131035045;

    public static int md_light_statusbar = 2131035046;

    public static int md_lime_100 = 2131035047;

    public static int md_lime_200 = 2131035048;

    public static int md_lime_300 = 2131035049;

    public static int md_lime_400 = 2131035050;

    public static int md_lime_50 = 2131035051;

    public static int md_lime_500 = 2131035052;

    public static int md_lime_600 = 2131035053;

    public static int md_lime_700 = 2131035054;

    public static int md_lime_800 = 2131035055;

    public static int md_lime_900 = 2131035056;

    public static int md_lime_A100 = 2131035057;

    public static int md_lime_A200 = 2131035058;

    public static int md_lime_A400 = 2131035059;

    public static int md_lime_A700 = 2131035060;

    public static int md_orange_100 = 2131035061;

    public static int md_orange_200 = 2131035062;

    public static int md_orange_300 = 2131035063;

    public static int md_orange_400 = 2131035064;

    public static int md_orange_50 = 2131035065;

    public static int md_orange_500 = 2131035066;

    public static int md_orange_600 = 2131035067;

    public static int md_orange_700 = 2131035068;

    public static int md_orange_800 = 2131035069;

    public static int md_orange_900 = 2131035070;

    public static int md_orange_A100 = 2131035071;

    public static int md_orange_A200 = 2131035072;

    public static int md_orange_A400 = 2131035073;

    public static int md_orange_A700 = 2131035074;

    public static int md_pink_100 = 2131035075;

    public static int md_pink_200 = 2131035076;

    public static int md_pink_300 = 2131035077;

    public static int md_pink_400 = 2131035078;

    public static int md_pink_50 = 2131035079;

    public static int md_pink_500 = 2131035080;

    public static int md_pink_600 = 2131035081;

    public static int md_pink_700 = 2131035082;

    public static int md_pink_800 = 2131035083;

    public static int md_pink_900 = 2131035084;

    public static int md_pink_A100 = 2131035085;

    public static int md_pink_A200 = 2131035086;

    public static int md_pink_A400 = 2131035087;

    public static int md_pink_A700 = 2131035088;

    public static int md_purple_100 = 2131035089;

    public static int md_purple_200 = 2131035090;

    public static int md_purple_300 = 2131035091;

    public static int md_purple_400 = 2131035092;

    public static int md_purple_50 = 2131035093;

    public static int md_purple_500 = 2131035094;

    public static int md_purple_600 = 2131035095;

    public static int md_purple_700 = 2131035096;

    public static int md_purple_800 = 2131035097;

    public static int md_purple_900 = 2131035098;

    public static int md_purple_A100 = 2131035099;

    public static int md_purple_A200 = 2131035100;

    public static int md_purple_A400 = 2131035101;

    public static int md_purple_A700 = 2131035102;

    public static int md_red_100 = 2131035103;

    public static int md_red_200 = 2131035104;

    public static int md_red_300 = 2131035105;

    public static int md_red_400 = 2131035106;

    public static int md_red_50 = 2131035107;

    public static int md_red_500 = 2131035108;

    public static int md_red_600 = 2131035109;

    public static int md_red_700 = 2131035110;

    public static int md_red_800 = 2131035111;

    public static int md_red_900 = 2131035112;

    public static int md_red_A100 = 2131035113;

    public static int md_red_A200 = 2131035114;

    public static int md_red_A400 = 2131035115;

    public static int md_red_A700 = 2131035116;

    public static int md_teal_100 = 2131035117;

    public static int md_teal_200 = 2131035118;

    public static int md_teal_300 = 2131035119;

    public static int md_teal_400 = 2131035120;

    public static int md_teal_50 = 2131035121;

    public static int md_teal_500 = 2131035122;

    public static int md_teal_600 = 2131035123;

    public static int md_teal_700 = 2131035124;

    public static int md_teal_800 = 2131035125;

    public static int md_teal_900 = 2131035126;

    public static int md_teal_A100 = 2131035127;

    public static int md_teal_A200 = 2131035128;

    public static int md_teal_A400 = 2131035129;

    public static int md_teal_A700 = 2131035130;

    public static int md_white_1000 = 2131035131;

    public static int md_yellow_100 = 2131035132;

    public static int md_yellow_200 = 2131035133;

    public static int md_yellow_300 = 2131035134;

    public static int md_yellow_400 = 2131035135;

    public static int md_yellow_50 = 2131035136;

    public static int md_yellow_500 = 2131035137;

    public static int md_yellow_600 = 2131035138;

    public static int md_yellow_700 = 2131035139;

    public static int md_yellow_800 = 2131035140;

    public static int md_yellow_900 = 2131035141;

    public static int md_yellow_A100 = 2131035142;

    public static int md_yellow_A200 = 2131035143;

    public static int md_yellow_A400 = 2131035144;

    public static int md_yellow_A700 = 2131035145;

    public static int mine_shaft = 2131035146;

    public static int mtrl_btn_text_color_disabled = 2131035152;

    public static int mtrl_btn_transparent_bg_color = 2131035154;

    public static int mtrl_scrim_color = 2131035186;

    public static int mtrl_textinput_default_box_stroke_color = 2131035197;

    public static int mtrl_textinput_disabled_color = 2131035198;

    public static int mtrl_textinput_filled_box_default_background_color = 2131035199;

    public static int mtrl_textinput_focused_box_stroke_color = 2131035200;

    public static int mtrl_textinput_hovered_box_stroke_color = 2131035201;

    public static int nav_color = 2131035202;

    public static int nav_tint = 2131035203;

    public static int notification_action_color_filter = 2131035204;

    public static int notification_icon_bg_color = 2131035205;

    public static int primary = 2131035206;

    public static int primary_dark = 2131035207;

    public static int primary_dark_material_dark = 2131035208;

    public static int primary_dark_material_light = 2131035209;

    public static int primary_light = 2131035210;

    public static int primary_material_dark = 2131035211;

    public static int primary_material_light = 2131035212;

    public static int primary_text_default_material_dark = 2131035213;

    public static int primary_text_default_material_light = 2131035214;

    public static int primary_text_disabled_material_dark = 2131035215;

    public static int primary_text_disabled_material_light = 2131035216;

    public static int ripple_material_dark = 2131035217;

    public static int ripple_material_light = 2131035218;

    public static int screenBack = 2131035219;

    public static int secondary_text_default_material_dark = 2131035220;

    public static int secondary_text_default_material_light = 2131035221;

    public static int secondary_text_disabled_material_dark = 2131035222;

    public static int secondary_text_disabled_material_light = 2131035223;

    public static int switch_thumb_disabled_material_dark = 2131035224;

    public static int switch_thumb_disabled_material_light = 2131035225;

    public static int switch_thumb_normal_material_dark = 2131035228;

    public static int switch_thumb_normal_material_light = 2131035229;

    public static int test_color = 2131035230;

    public static int tooltip_background_dark = 2131035231;

    public static int tooltip_background_light = 2131035232;

    public static int ultralight = 2131035233;

    public static int white = 2131035234;
  }

  public static final class drawable {
    private drawable() {}

    public static int abc_ic_search_api_material = 2131165257;

    public static int abc_textfield_search_material = 2131165302;

    public static int ac_icon = 2131165304;

    public static int add_money_wallet = 2131165305;

    public static int add_round = 2131165306;

    public static int add_round_icon = 2131165307;

    public static int auction = 2131165308;

    public static int back = 2131165311;

    public static int bell = 2131165312;

    public static int black_arrow = 2131165313;

    public static int black_button = 2131165314;

    public static int blank = 2131165315;

    public static int border_red = 2131165316;

    public static int button_border_accent_low = 2131165325;

    public static int button_white_black = 2131165326;

    public static int calendar_color = 2131165327;

    public static int call_figa = 2131165328;

    public static int chart_icon = 2131165329;

    public static int charts = 2131165330;

    public static int circle_gray = 2131165331;

    public static int circle_green = 2131165332;

    public static int circle_red = 2131165333;

    public static int clock_big = 2131165334;

    public static int close_icon = 2131165335;

    public static int customer_support = 2131165336;

    public static int dark_circle = 2131165337;

    public static int edittext = 2131165343;

    public static int edittext2 = 2131165344;

    public static int edittext3 = 2131165345;

    public static int edittext_background = 2131165346;

    public static int edittext_chat = 2131165347;

    public static int edittext_white = 2131165348;

    public static int edittextcustom = 2131165349;

    public static int edittextcustom1 = 2131165350;

    public static int fund_clock = 2131165351;

    public static int funds = 2131165352;

    public static int funds_nav = 2131165353;

    public static int gali_bid = 2131165354;

    public static int gali_big = 2131165355;

    public static int googlepay = 2131165356;

    public static int hd_splash = 2131165357;

    public static int history = 2131165358;

    public static int home_nav = 2131165359;

    public static int home_orange = 2131165360;

    public static int hourglass = 2131165361;

    public static int ic_close = 2131165371;

    public static int ic_delete = 2131165372;

    public static int ic_doublepana = 2131165373;

    public static int ic_fullsangam = 2131165374;

    public static int ic_halfsangam = 2131165375;

    public static int ic_halfsangam_a = 2131165376;

    public static int ic_jodidigits = 2131165377;

    public static int ic_launcher_background = 2131165379;

    public static int ic_launcher_foreground = 2131165380;

    public static int ic_lock = 2131165381;

    public static int ic_mobile = 2131165385;

    public static int ic_oddeven = 2131165390;

    public static int ic_play = 2131165391;

    public static int ic_redbracket = 2131165392;

    public static int ic_singedigits = 2131165394;

    public static int ic_singlepana = 2131165395;

    public static int ic_spdptp = 2131165396;

    public static int ic_spmotor = 2131165397;

    public static int ic_triplepana = 2131165398;

    public static int ic_user = 2131165399;

    public static int img = 2131165400;

    public static int img_1 = 2131165401;

    public static int img_2 = 2131165402;

    public static int img_3 = 2131165403;

    public static int loadgid = 2131165405;

    public static int login_button = 2131165406;

    public static int login_icon = 2131165407;

    public static int login_set = 2131165408;

    public static int logo = 2131165409;

    public static int logout = 2131165410;

    public static int man = 2131165422;

    public static int market_open = 2131165423;

    public static int my_bid = 2131165471;

    public static int notification = 2131165473;

    public static int orientation = 2131165487;

    public static int passbook = 2131165488;

    public static int paytm = 2131165489;

    public static int phone_pe = 2131165490;

    public static int play_star = 2131165491;

    public static int rate_stars = 2131165492;

    public static int savings = 2131165493;

    public static int setting_nav = 2131165494;

    public static int share = 2131165495;

    public static int starline_big = 2131165496;

    public static int telephone = 2131165497;

    public static int three_dot = 2131165499;

    public static int thumb_selector = 2131165500;

    public static int toolbar_back = 2131165501;

    public static int track_selector = 2131165504;

    public static int wallet = 2131165505;

    public static int wallet_figma = 2131165506;

    public static int whatsapp = 2131165507;

    public static int whatsapp_figma = 2131165508;

    public static int white_button_border_solid = 2131165509;

    public static int withdraw_hand = 2131165510;

    public static int withdraw_scroll = 2131165511;
  }

  public static final class font {
    private font() {}

    public static int roboto = 2131230720;

    public static int roboto_medium = 2131230721;
  }

  public static final class id {
    private id() {}

    public static int addFund = 2131296328;

    public static int amount = 2131296334;

    public static int answer = 2131296337;

    public static int autocompleteSingleDigit = 2131296347;

    public static int backBt = 2131296349;

    public static int balaceView = 2131296350;

    public static int bidAmount = 2131296357;

    public static int bidHistory = 2131296358;

    public static int bidTotal = 2131296359;

    public static int bottom_bar = 2131296362;

    public static int btAddFund = 2131296367;

    public static int btClose = 2131296368;

    public static int btFilter = 2131296369;

    public static int btPlay = 2131296370;

    public static int btUpdatePassword = 2131296371;

    public static int btUpdateProfile = 2131296372;

    public static int btsubmit = 2131296373;

    public static int cardAddFund = 2131296378;

    public static int cardWithdrawFund = 2131296379;

    public static int cardWithdrawHistory = 2131296380;

    public static int carddepositeHistory = 2131296381;

    public static int cc = 2131296383;

    public static int chatLayout = 2131296392;

    public static int close = 2131296401;

    public static int closePana = 2131296402;

    public static int closeResultTime = 2131296403;

    public static int closeTime = 2131296404;

    public static int close_digit = 2131296405;

    public static int coundown = 2131296418;

    public static int countDown = 2131296419;

    public static int currentAmt = 2131296422;

    public static int custom_loading_imageView = 2131296426;

    public static int date = 2131296428;

    public static int decline = 2131296432;

    public static int delete = 2131296435;

    public static int digit = 2131296444;

    public static int doublePanna = 2131296452;

    public static int drawer = 2131296461;

    public static int etAmount = 2131296477;

    public static int etBidAmount = 2131296478;

    public static int etEmail = 2131296479;

    public static int etMobile = 2131296480;

    public static int etName = 2131296481;

    public static int etPassword = 2131296482;

    public static int etSource = 2131296483;

    public static int forgot = 2131296501;

    public static int fromDate = 2131296503;

    public static int fullsangam = 2131296505;

    public static int funds = 2131296507;

    public static int galiBig = 2131296508;

    public static int gameName = 2131296509;

    public static int gameStatus = 2131296510;

    public static int gameTime = 2131296511;

    public static int gameType = 2131296512;

    public static int halfSungamA = 2131296522;

    public static int halfSungamB = 2131296523;

    public static int header = 2131296524;

    public static int holder = 2131296528;

    public static int ivCalander = 2131296548;

    public static int ivCalander1 = 2131296549;

    public static int ivMarketOpenClose = 2131296550;

    public static int ivWallet = 2131296551;

    public static int jodi = 2131296552;

    public static int layAmount = 2131296556;

    public static int layCall = 2131296557;

    public static int layClosePana = 2131296558;

    public static int layDigits = 2131296559;

    public static int layHome = 2131296560;

    public static int layOpenDigit = 2131296561;

    public static int layOpenPana = 2131296562;

    public static int layOutQuestion = 2131296563;

    public static int layStarLine = 2131296564;

    public static int layWallet = 2131296565;

    public static int layout = 2131296566;

    public static int layoutAddFund = 2131296567;

    public static int layoutCloseDigit = 2131296568;

    public static int layoutDate = 2131296569;

    public static int layoutFullSangam = 2131296570;

    public static int layoutPana = 2131296571;

    public static int layoutSingle = 2131296572;

    public static int layoutWhatsAppHelp = 2131296573;

    public static int layoutWidrowWhatsApp = 2131296574;

    public static int layoutWithdrawFund = 2131296575;

    public static int laywhatsapphelp = 2131296576;

    public static int list_item = 2131296584;

    public static int loading_gif = 2131296585;

    public static int loginBt = 2131296586;

    public static int mainStarlinHistory = 2131296588;

    public static int marketIcon = 2131296589;

    public static int marketId = 2131296590;

    public static int marketName = 2131296591;

    public static int marketPlayGameLayout = 2131296592;

    public static int marketStatus = 2131296593;

    public static int my_bids = 2131296653;

    public static int navCharts = 2131296654;

    public static int navFunds = 2131296655;

    public static int navGameRates = 2131296656;

    public static int navHowToPlay = 2131296657;

    public static int navLogOut = 2131296658;

    public static int navPassbook = 2131296659;

    public static int navSettings = 2131296660;

    public static int navView = 2131296661;

    public static int nav_drawer = 2131296662;

    public static int navmyBids = 2131296670;

    public static int navshareApp = 2131296671;

    public static int not_icon = 2131296680;

    public static int not_view = 2131296681;

    public static int numberHolder = 2131296685;

    public static int oddEven = 2131296686;

    public static int open = 2131296690;

    public static int openPana = 2131296691;

    public static int openResultTime = 2131296692;

    public static int openTime = 2131296693;

    public static int open_digit = 2131296694;

    public static int orientation = 2131296709;

    public static int particulars = 2131296719;

    public static int passbook = 2131296720;

    public static int password = 2131296721;

    public static int paymentTypeSp = 2131296725;

    public static int playGame = 2131296729;

    public static int play_starline = 2131296730;

    public static int previousAmt = 2131296734;

    public static int question = 2131296737;

    public static int quizename = 2131296738;

    public static int rateHolder = 2131296740;

    public static int rbOptionOne = 2131296742;

    public static int rbOptionTwo = 2131296743;

    public static int rbOptionfour = 2131296744;

    public static int rbOptions = 2131296745;

    public static int rbOptionthree = 2131296746;

    public static int recyclerview = 2131296748;

    public static int redBrecket = 2131296749;

    public static int remarks = 2131296750;

    public static int reqDate = 2131296752;

    public static int resultHolder = 2131296753;

    public static int rs1000 = 2131296761;

    public static int rs10000 = 2131296762;

    public static int rs2000 = 2131296763;

    public static int rs20000 = 2131296764;

    public static int rs300 = 2131296765;

    public static int rs500 = 2131296766;

    public static int rs5000 = 2131296767;

    public static int rsOther = 2131296768;

    public static int selectedDate = 2131296791;

    public static int session = 2131296793;

    public static int signIn = 2131296800;

    public static int signUp = 2131296801;

    public static int signUpBt = 2131296802;

    public static int singleDigit = 2131296804;

    public static int singlePanna = 2131296805;

    public static int siteName = 2131296806;

    public static int spClosePanaFullSangam = 2131296815;

    public static int spGameType = 2131296816;

    public static int spMotor = 2131296817;

    public static int spOpenPanaFullSangam = 2131296818;

    public static int spdptp = 2131296820;

    public static int starLineBidHistory = 2131296832;

    public static int status = 2131296839;

    public static int statusTitle = 2131296840;

    public static int support = 2131296845;

    public static int swiperefresh = 2131296847;

    public static int switchBt = 2131296848;

    public static int textPlayGame = 2131296866;

    public static int tfCnfPassword = 2131296880;

    public static int tfFilter = 2131296881;

    public static int tfMobileNo = 2131296882;

    public static int timeHolder = 2131296884;

    public static int titleClosePana = 2131296886;

    public static int titleOpenPana = 2131296888;

    public static int titleTv = 2131296889;

    public static int tittleLabel = 2131296891;

    public static int toDate = 2131296892;

    public static int toolbar = 2131296894;

    public static int tranAmt = 2131296898;

    public static int tranDate = 2131296899;

    public static int tripplePanna = 2131296911;

    public static int tvAddBid = 2131296912;

    public static int tvAmount = 2131296913;

    public static int tvAvailbleBalance = 2131296914;

    public static int tvBalance = 2131296915;

    public static int tvClose = 2131296916;

    public static int tvDate = 2131296917;

    public static int tvEdit = 2131296918;

    public static int tvHistory = 2131296919;

    public static int tvOpen = 2131296920;

    public static int tvRate = 2131296921;

    public static int tvSingle = 2131296922;

    public static int tvSubmitBid = 2131296923;

    public static int tvSubtitle = 2131296924;

    public static int tvTitle = 2131296925;

    public static int tvbid = 2131296926;

    public static int tvrequestWithdraw = 2131296927;

    public static int type = 2131296928;

    public static int updatedAmt = 2131296933;

    public static int userMobile = 2131296935;

    public static int userName = 2131296936;

    public static int useranswer = 2131296937;

    public static int wallet = 2131296948;

    public static int walletBalance = 2131296949;

    public static int watch = 2131296950;

    public static int webView = 2131296951;

    public static int whatsAppHelp = 2131296953;

    public static int winningAmt = 2131296954;

    public static int winningHistory = 2131296955;

    public static int winnings = 2131296956;

    public static int withdrawFund = 2131296959;

    public static int withdrawFundTiming = 2131296960;

    public static int withdrawNumber = 2131296961;
  }

  public static final class layout {
    private layout() {}

    public static int activity_chart_menu = 2131492892;

    public static int activity_charts = 2131492893;

    public static int activity_deposite_fund = 2131492894;

    public static int activity_funds = 2131492895;

    public static int activity_game_rates = 2131492896;

    public static int activity_game_types = 2131492897;

    public static int activity_king_jack_pot = 2131492898;

    public static int activity_king_starline = 2131492899;

    public static int activity_login = 2131492900;

    public static int activity_main = 2131492901;

    public static int activity_my_bids = 2131492902;

    public static int activity_passbook = 2131492903;

    public static int activity_play_quize = 2131492904;

    public static int activity_played = 2131492905;

    public static int activity_profile = 2131492906;

    public static int activity_quize = 2131492907;

    public static int activity_register = 2131492908;

    public static int activity_single_bet = 2131492909;

    public static int activity_splash = 2131492910;

    public static int activity_star_line_games = 2131492911;

    public static int activity_transactions = 2131492912;

    public static int activity_web_view = 2131492913;

    public static int activity_winning_history = 2131492914;

    public static int activity_withdraw_fund = 2131492915;

    public static int activity_withdraw_requests = 2131492916;

    public static int close_dialog = 2131492917;

    public static int nav_view = 2131492987;

    public static int progress = 2131492994;

    public static int raw_passbook = 2131492995;

    public static int raw_transaction = 2131492996;

    public static int raw_withdraw_requests = 2131492997;

    public static int row_chart_menu = 2131492998;

    public static int row_charts = 2131492999;

    public static int row_market = 2131493000;

    public static int row_played = 2131493001;

    public static int row_quiz = 2131493002;

    public static int row_quizresult = 2131493003;

    public static int row_rates = 2131493004;

    public static int row_single_bid = 2131493005;

    public static int row_starline_timings = 2131493006;

    public static int row_winning = 2131493007;

    public static int spinner_list_item = 2131493011;

    public static int whatsappbutton = 2131493013;
  }

  public static final class mipmap {
    private mipmap() {}

    public static int ic_launcher = 2131623936;

    public static int ic_launcher_foreground = 2131623937;

    public static int ic_launcher_round = 2131623938;
  }

  public static final class string {
    private string() {}

    public static int app_name = 2131755036;
  }

  public static final class style {
    private style() {}

    public static int AppTheme = 2131820555;

    public static int AppTheme_AppBarOverlay = 2131820556;

    public static int AppTheme_NoActionBar = 2131820557;

    public static int AppTheme_PopupOverlay = 2131820558;

    public static int ChartCell = 2131820838;

    public static int error_appearance = 2131821675;

    public static int spinnerDropDownItemStyle = 2131821676;

    public static int spinnerItemStyle = 2131821677;
  }

  public static final class xml {
    private xml() {}

    public static int backup_rules = 2131951616;

    public static int data_extraction_rules = 2131951617;
  }
}
