/*
 * Gathers int resource identifiers as static constants: a block of fixed literal numbers, then
 * drawable identifiers read from the generated R class, and one Glide disk-cache setting. Nothing
 * here has methods or instance state, so callers simply read the fields. The difference that
 * matters between the two int groups is that the literals keep their number, while the R-based
 * fields follow whatever the resource build assigns.
 */
package app.res;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.github.draralor.function.R;

/**
 * Resource identifiers referenced by the app.
 */
public final class ResourceIds {

  /**
   * Each literal field repeats its number in its name and is a constant expression, so Java copies
   * the value into every class that reads it. After a change, those readers see the new number
   * only once they are recompiled.
   */
  public static final int id_2131231012 = 2131231012;

  public static final int id_2131230856 = 2131230856;

  public static final int id_2131230881 = 2131230881;

  public static final int id_2131230882 = 2131230882;

  public static final int id_2131230989 = 2131230989;

  public static final int id_2131230992 = 2131230992;

  /**
   * The block is not in numeric order: 2131230990 follows 2131230992, and 2131231143 sits near the
   * end. Search for an existing value before adding a field rather than relying on position.
   */
  public static final int id_2131230990 = 2131230990;

  public static final int id_2131230993 = 2131230993;

  public static final int id_2131230996 = 2131230996;

  public static final int id_2131231026 = 2131231026;

  public static final int id_2131231031 = 2131231031;

  public static final int id_2131231032 = 2131231032;

  public static final int id_2131231034 = 2131231034;

  public static final int id_2131231033 = 2131231033;

  public static final int id_2131231036 = 2131231036;

  public static final int id_2131231039 = 2131231039;

  public static final int id_2131231041 = 2131231041;

  public static final int id_2131231040 = 2131231040;

  public static final int id_2131231055 = 2131231055;

  public static final int id_2131231088 = 2131231088;

  public static final int id_2131231075 = 2131231075;

  public static final int id_2131231066 = 2131231066;

  public static final int id_2131231079 = 2131231079;

  public static final int id_2131231086 = 2131231086;

  public static final int id_2131231091 = 2131231091;

  public static final int id_2131231090 = 2131231090;

  public static final int id_2131231093 = 2131231093;

  public static final int id_2131231108 = 2131231108;

  public static final int id_2131231094 = 2131231094;

  public static final int id_2131231109 = 2131231109;

  public static final int id_2131231113 = 2131231113;

  public static final int id_2131231135 = 2131231135;

  public static final int id_2131231118 = 2131231118;

  public static final int id_2131231115 = 2131231115;

  public static final int id_2131231116 = 2131231116;

  public static final int id_2131231117 = 2131231117;

  public static final int id_2131231120 = 2131231120;

  public static final int id_2131231121 = 2131231121;

  public static final int id_2131231132 = 2131231132;

  public static final int id_2131231122 = 2131231122;

  public static final int id_2131231133 = 2131231133;

  public static final int id_2131231134 = 2131231134;

  public static final int id_2131231141 = 2131231141;

  public static final int id_2131231137 = 2131231137;

  public static final int id_2131231136 = 2131231136;

  public static final int id_2131231140 = 2131231140;

  public static final int id_2131231142 = 2131231142;

  public static final int id_2131231145 = 2131231145;

  public static final int id_2131231146 = 2131231146;

  public static final int id_2131231148 = 2131231148;

  public static final int id_2131231149 = 2131231149;

  public static final int id_2131231150 = 2131231150;

  public static final int id_2131231151 = 2131231151;

  public static final int id_2131231152 = 2131231152;

  public static final int id_2131231153 = 2131231153;

  public static final int id_2131231154 = 2131231154;

  public static final int id_2131231157 = 2131231157;

  public static final int id_2131231160 = 2131231160;

  public static final int id_2131231158 = 2131231158;

  public static final int id_2131231161 = 2131231161;

  public static final int id_2131231162 = 2131231162;

  public static final int id_2131231143 = 2131231143;

  public static final int id_2131231165 = 2131231165;

  public static final int id_2131231166 = 2131231166;

  public static final int id_2131231163 = 2131231163;

  public static final int id_2131231164 = 2131231164;

  /**
   * From here the values come from R.drawable. Each is a drawable resource id, not an image, and
   * must be resolved through Resources or an image loader before it can be displayed.
   */
  public static final int defaultAppIcon = R.drawable.default_app_icon;
  public static final int deviceIcon = R.drawable.device_icon;
  /**
   * ViewResourceIds also has a field named divider, but it holds R.id.divider rather than this
   * drawable id. Static imports of both in one file clash, so qualify them with the class name.
   */
  public static final int divider = R.drawable.divider;
  public static final int functionIcon = R.drawable.function_icon;
  /**
   * The ic_ fields keep their R.drawable names unchanged. By contrast, defaultAppIcon, deviceIcon,
   * functionIcon and offlineIcon turn snake_case resource names into camelCase, so search R by the
   * converted name.
   */
  public static final int ic_apk = R.drawable.ic_apk;
  public static final int ic_document = R.drawable.ic_document;
  public static final int ic_file = R.drawable.ic_file;
  public static final int ic_folder = R.drawable.ic_folder;
  public static final int ic_image = R.drawable.ic_image;
  public static final int ic_output_running = R.drawable.ic_output_running;
  public static final int ic_output_stopped = R.drawable.ic_output_stopped;
  public static final int ic_video = R.drawable.ic_video;
  public static final int offlineIcon = R.drawable.offline_icon;
  public static final int selected_background = R.drawable.selected_background;
  public static final int unselected_background = R.drawable.unselected_background;
  /** Disk cache use of the app icons that AppInfoDialog loads. */
  public static final DiskCacheStrategy cacheStrategy = DiskCacheStrategy.ALL;
}
