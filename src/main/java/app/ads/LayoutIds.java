/*
 * Holds fixed int identifiers, one public constant per name. As static final compile-time
 * constants they are copied into the code that uses them, so changing a value means recompiling
 * those users too.
 */
package app.ads;

public final class LayoutIds
{
	public static final int com_adgem_close_button = 2131558459;

	public static final int com_adgem_activity_ad_end = 2131558456;

	public static final int com_adgem_activity_video_ad = 2131558457;

	public static final int com_adgem_custom_card_part1 = 2131558460;

	public static final int com_adgem_custom_card_part2 = 2131558461;

	public static final int com_adgem_fragment_ad_end_custom_card = 2131558462;

	public static final int com_adgem_fragment_ad_end_image = 2131558463;

	public static final int com_adgem_activity_web_view_ad = 2131558458;

	public static final int com_adgem_skip_button = 2131558464;
}
