package com.example.administrator.shawbevolley;

/**
 * These values are passed to the framework as resource IDs: setContentView takes the layout one,
 * and VolleyErrorHelper returns the string ones.
 */
public final class AppResources {
	public static final class LayoutResources {
		//Activity布局资源
		public static final int activity_main = 2131427362;
	}

	//程序错误
	public static final class StringResources {
		/**
		 * Each constant must match the ID of an existing string resource, or whoever resolves it
		 * gets the wrong text or a not-found error.
		 */
		public static final int app_name = 2131623991;
		public static final int url_error = 2131624289;
		public static final int timeout_error = 2131624261;
		public static final int unknown_request_error = 2131624287;
		public static final int network_error=2131624158;
		public static final int no_connection_error=2131624163;
		public static final int server_error=2131624228;
		public static final int redirect_error=2131624204;
		public static final int auth_failure_error=2131624001;
		public static final int parse_error=2131624178;
	}
}
