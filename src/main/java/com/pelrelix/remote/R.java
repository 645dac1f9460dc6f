package com.pelrelix.remote;

public final class R {
  private R() {}

  public static final class color {
    private color() {}

    public static int colorPrimary = 2131034165;
    public static int colorPrimaryDark = 2131034166;
    public static int iconBackground = 2131034226;
    public static int splashscreen_background = 2131034898;
  }

  public static final class drawable {
    private drawable() {}

    public static int assets_images_empty = 2131165303;
    public static int assets_images_emptybox = 2131165304;
    public static int assets_images_ojamilogo = 2131165305;
    public static int assets_images_product = 2131165306;
    public static int assets_images_splash = 2131165307;
    public static int ic_launcher_background = 2131165357;
    public static int node_modules_exporouter_assets_arrow_down = 2131165428;
    public static int node_modules_exporouter_assets_error = 2131165429;
    public static int node_modules_exporouter_assets_file = 2131165430;
    public static int node_modules_exporouter_assets_forward = 2131165431;
    public static int node_modules_exporouter_assets_pkg = 2131165432;
    public static int node_modules_exporouter_assets_sitemap = 2131165433;
    public static int node_modules_exporouter_assets_unmatched = 2131165434;
    public static int node_modules_reactnativecalendars_src_calendar_img_next = 2131165435;
    public static int node_modules_reactnativecalendars_src_calendar_img_previous = 2131165436;
    public static int node_modules_reactnativecalendars_src_img_down = 2131165437;
    public static int node_modules_reactnativecalendars_src_img_up = 2131165438;
    public static int node_modules_reactnavigation_drawer_lib_module_views_assets_toggledrawericon = 2131165439;
    public static int node_modules_reactnavigation_elements_lib_module_assets_backicon = 2131165440;
    public static int node_modules_reactnavigation_elements_lib_module_assets_backiconmask = 2131165441;
    public static int node_modules_reactnavigation_elements_lib_module_assets_clearicon = 2131165442;
    public static int node_modules_reactnavigation_elements_lib_module_assets_closeicon = 2131165443;
    public static int node_modules_reactnavigation_elements_lib_module_assets_searchicon = 2131165444;
    public static int rn_edit_text_material = 2131165462;
    public static int splashscreen_logo = 2131165464;
  }

  public static final class integer {
    private integer() {}

    public static int react_native_dev_server_port = 2131296324;
  }

  public static final class mipmap {
    private mipmap() {}

    public static int ic_launcher = 2131558400;
    public static int ic_launcher_foreground = 2131558401;
    public static int ic_launcher_round = 2131558402;
  }

  public static final class raw {
    private raw() {}

    public static int assets_fonts_spacegroteskbold = 2131689472;
    public static int assets_fonts_spacegrotesklight = 2131689473;
    public static int assets_fonts_spacegroteskmedium = 2131689474;
    public static int assets_fonts_spacegroteskregular = 2131689475;
    public static int assets_fonts_spacegrotesksemibold = 2131689476;
    public static int keep = 2131689477;
    public static int node_modules_expo_vectoricons_build_vendor_reactnativevectoricons_fonts_antdesign = 2131689478;
    public static int node_modules_expo_vectoricons_build_vendor_reactnativevectoricons_fonts_entypo = 2131689479;
    public static int node_modules_expo_vectoricons_build_vendor_reactnativevectoricons_fonts_evilicons = 2131689480;
    public static int node_modules_expo_vectoricons_build_vendor_reactnativevectoricons_fonts_feather = 2131689481;
    public static int node_modules_expo_vectoricons_build_vendor_reactnativevectoricons_fonts_fontawesome = 2131689482;
    public static int node_modules_expo_vectoricons_build_vendor_reactnativevectoricons_fonts_fontawesome5_brands = 2131689483;
    public static int node_modules_expo_vectoricons_build_vendor_reactnativevectoricons_fonts_fontawesome5_regular = 2131689484;
    public static int node_modules_expo_vectoricons_build_vendor_reactnativevectoricons_fonts_fontawesome5_solid = 2131689485;
    public static int node_modules_expo_vectoricons_build_vendor_reactnativevectoricons_fonts_fontawesome6_brands = 2131689486;
    public static int node_modules_expo_vectoricons_build_vendor_reactnativevectoricons_fonts_fontawesome6_regular = 2131689487;
    public static int node_modules_expo_vectoricons_build_vendor_reactnativevectoricons_fonts_fontawesome6_solid = 2131689488;
    public static int node_modules_expo_vectoricons_build_vendor_reactnativevectoricons_fonts_fontisto = 2131689489;
    public static int node_modules_expo_vectoricons_build_vendor_reactnativevectoricons_fonts_foundation = 2131689490;
    public static int node_modules_expo_vectoricons_build_vendor_reactnativevectoricons_fonts_ionicons = 2131689491;
    public static int node_modules_expo_vectoricons_build_vendor_reactnativevectoricons_fonts_materialcommunityicons = 2131689492;
    public static int node_modules_expo_vectoricons_build_vendor_reactnativevectoricons_fonts_materialicons = 2131689493;
    public static int node_modules_expo_vectoricons_build_vendor_reactnativevectoricons_fonts_octicons = 2131689494;
    public static int node_modules_expo_vectoricons_build_vendor_reactnativevectoricons_fonts_simplelineicons = 2131689495;
    public static int node_modules_expo_vectoricons_build_vendor_reactnativevectoricons_fonts_zocial = 2131689496;
  }

  public static final class string {
    private string() {}

    public static int app_name = 2131755037;
    public static int expo_splash_screen_resize_mode = 2131755109;
    public static int expo_splash_screen_status_bar_translucent = 2131755110;
    public static int expo_system_ui_user_interface_style = 2131755111;
    public static int react_native_dev_server_ip = 2131755235;
  }

  public static final class style {
    private style() {}

    public static int AppTheme = 2131820557;
    public static int Theme_App_SplashScreen = 2131821094;
  }
}
