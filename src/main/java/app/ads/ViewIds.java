/*
 * Holds fixed int identifiers for views, one public constant per name. Being compile-time
 * constants, they are inlined where used, so any change needs the users recompiled.
 */
package app.ads;

public final class ViewIds
{
	//View ids:
	public static final int content = 2131362042;
	public static final int containter = 2131362041;

	public static final int webView = 2131362959;
	public static final int exit_button = 2131362141;

	public static final int image = 2131362264;
	public static final int icon = 2131362257;
	public static final int title = 2131362882;

	public static final int video = 2131362934;
	public static final int progress = 2131362597;
	public static final int details = 2131362078;
	public static final int duration_text = 2131362097;
	public static final int download_button = 2131362087;
	public static final int reviews_count = 2131362721;
}
