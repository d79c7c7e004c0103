package android.ebokalaeh.app.stlresultsnegrosoccidental;

public final class R {
   private R() {}

   public static final class color {
      public static final int black = 2131034145;
      public static final int colorAccent = 2131034162;
      public static final int colorLightGray = 2131034163;
      public static final int colorPrimary = 2131034164;
      public static final int colorPrimaryDark = 2131034165;
      public static final int purple_200 = 2131034722;
      public static final int purple_500 = 2131034723;
      public static final int purple_700 = 2131034724;
      public static final int teal_200 = 2131034737;
      public static final int teal_700 = 2131034738;
      public static final int white = 2131034741;

      private color() {}
   }

   public static final class dimen {
      public static final int activity_horizontal_margin = 2131099729;
      public static final int activity_vertical_margin = 2131099730;
      public static final int fab_margin = 2131099796;
      public static final int text_margin = 2131100268;

      private dimen() {}
   }

   public static final class drawable {
      public static final int ic_dashboard_black_24dp = 2131165337;
      public static final int ic_home_black_24dp = 2131165338;
      public static final int ic_launcher_background = 2131165340;
      public static final int ic_launcher_foreground = 2131165341;
      public static final int ic_notifications_black_24dp = 2131165349;
      public static final int outline_library_add_24 = 2131165418;
      public static final int outline_library_add_check_24 = 2131165419;
      public static final int outline_library_books_24 = 2131165420;
      public static final int outline_refresh_24 = 2131165421;

      private drawable() {}
   }

   public static final class id {
      public static final int adView = 2131230791;
      public static final int btnSubmit = 2131230827;
      public static final int container = 2131230855;
      public static final int counterValue = 2131230862;
      public static final int drawDate = 2131230898;
      public static final int editSearch1 = 2131230904;
      public static final int editSearch2 = 2131230905;
      public static final int firstBall = 2131230922;
      public static final int fragment_container = 2131230932;
      public static final int list = 2131230977;
      public static final int listCounter = 2131230978;
      public static final int navigation = 2131231039;
      public static final int navigation_counter = 2131231046;
      public static final int navigation_home = 2131231048;
      public static final int navigation_latest_results = 2131231049;
      public static final int navigation_previous_results = 2131231050;
      public static final int navigation_refresh = 2131231051;
      public static final int number = 2131231063;
      public static final int secondBall = 2131231117;
      public static final int thirdBall = 2131231190;
      public static final int txtAppSignature = 2131231207;
      public static final int txtDrawSchedule = 2131231208;
      public static final int txtReminder = 2131231209;
      public static final int txtResults = 2131231210;
      public static final int txtSearch = 2131231211;

      private id() {}
   }

   public static final class layout {
      public static final int activity_stlresults = 2131427356;
      public static final int fragment_counter = 2131427376;
      public static final int fragment_counter_list = 2131427377;
      public static final int fragment_home = 2131427378;
      public static final int fragment_item = 2131427379;
      public static final int fragment_item_list = 2131427380;

      private layout() {}
   }

   public static final class menu {
      public static final int navigation = 2131558400;

      private menu() {}
   }

   public static final class mipmap {
      public static final int ic_launcher = 2131623936;
      public static final int ic_launcher_round = 2131623937;
      public static final int stl144x144 = 2131623938;
      public static final int stl192x192 = 2131623939;
      public static final int stl48x48 = 2131623940;
      public static final int stl72x72 = 2131623941;
      public static final int stl96x96 = 2131623942;

      private mipmap() {}
   }

   public static final class string {
      public static final int ad_id_banner_stlresultsnegrosoccidental = 2131755035;
      public static final int ad_id_interstitial_stlresultsnegrosoccidental = 2131755036;
      public static final int app_name = 2131755038;
      public static final int app_signature = 2131755039;
      public static final int btn_submit = 2131755047;
      public static final int header_first = 2131755079;
      public static final int header_second = 2131755080;
      public static final int header_third = 2131755081;
      public static final int json_file = 2131755085;
      public static final int json_file_previous = 2131755086;
      public static final int max_number = 2131755118;
      public static final int msg_empty_search = 2131755119;
      public static final int msg_max_number_exceeded = 2131755120;
      public static final int msg_sync_completed = 2131755121;
      public static final int msg_unable_to_connect = 2131755122;
      public static final int sync_stlresults_previous_url = 2131755203;
      public static final int sync_stlresults_url = 2131755204;
      public static final int title_activity_list_results = 2131755205;
      public static final int title_counter = 2131755206;
      public static final int title_home = 2131755207;
      public static final int title_latest_results = 2131755208;
      public static final int title_previous_results = 2131755209;
      public static final int title_refresh = 2131755210;
      public static final int title_reminder = 2131755211;
      public static final int title_schedules = 2131755212;
      public static final int title_search_results = 2131755213;

      private string() {}
   }

   public static final class style {
      public static final int AppTheme = 2131820551;
      public static final int AppTheme_AppBarOverlay = 2131820552;
      public static final int AppTheme_NoActionBar = 2131820553;
      public static final int AppTheme_PopupOverlay = 2131820554;
      public static final int Blue_Large = 2131820818;
      public static final int Blue_Small = 2131820819;
      public static final int Blue_Smaller = 2131820820;
      public static final int Blue_Smallest = 2131820821;
      public static final int Theme_STLResultsNegrosOccidental = 2131821142;

      private style() {}
   }

   public static final class xml {
      public static final int backup_rules = 2131951616;
      public static final int data_extraction_rules = 2131951617;

      private xml() {}
   }
}
