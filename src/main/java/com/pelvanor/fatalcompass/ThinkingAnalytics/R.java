package com.pelvanor.fatalcompass.ThinkingAnalytics;

public final class R {
  private R() {}

  /**
   * Constant resource IDs used as view tag keys; the numbers must match the app's packaged
   * resources.
   */
  public static final class id {
    public static final int thinking_analytics_tag_view_fragment_name = 2131165341;
  
    public static final int thinking_analytics_tag_view_id = 2131165342;
  
    public static final int thinking_analytics_tag_view_ignored = 2131165343;
  
    public static final int thinking_analytics_tag_view_onclick_timestamp = 2131165344;
  
    public static final int thinking_analytics_tag_view_properties = 2131165345;
  
    public static final int thinking_analytics_tag_view_value = 2131165346;

    private id() {}
  }

  /**
   * Resource ID constant; the number must match the packaged string resources.
   */
  public static final class string {
    public static final int app_name = 2131427357;

    private string() {}
  }
}
