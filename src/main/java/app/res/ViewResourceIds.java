package app.res;

import com.github.draralor.function.R;

/**
 * View resource identifiers referenced by the app.
 */
public final class ViewResourceIds {

  /**
   * Each constant's name repeats its value, so editing one side alone leaves a name that states
   * the wrong number. Being static final ints set to literals, the values are copied into every
   * reading class at compile time. A change here does nothing to already compiled callers until
   * they are rebuilt.
   */
  public static final int view_id_2131427582 = 2131427582;

  public static final int view_id_2131427468 = 2131427468;

  public static final int view_id_2131427469 = 2131427469;

  public static final int view_id_2131427470 = 2131427470;

  public static final int view_id_2131427471 = 2131427471;

  public static final int view_id_2131427555 = 2131427555;

  public static final int view_id_2131427502 = 2131427502;

  public static final int view_id_2131427580 = 2131427580;

  public static final int view_id_2131427581 = 2131427581;

  public static final int view_id_2131427583 = 2131427583;

  public static final int view_id_2131427584 = 2131427584;

  public static final int view_id_2131427724 = 2131427724;

  public static final int view_id_2131427727 = 2131427727;

  public static final int view_id_2131427725 = 2131427725;

  public static final int view_id_2131427728 = 2131427728;

  public static final int view_id_2131427729 = 2131427729;

  public static final int view_id_2131427731 = 2131427731;

  public static final int view_id_2131427730 = 2131427730;

  public static final int view_id_2131427732 = 2131427732;

  public static final int view_id_2131427737 = 2131427737;

  public static final int view_id_2131427734 = 2131427734;

  public static final int view_id_2131427733 = 2131427733;

  public static final int view_id_2131427735 = 2131427735;

  public static final int view_id_2131427736 = 2131427736;

  public static final int view_id_2131427739 = 2131427739;

  public static final int view_id_2131427738 = 2131427738;

  public static final int view_id_2131427740 = 2131427740;

  public static final int view_id_2131427742 = 2131427742;

  public static final int view_id_2131427741 = 2131427741;

  public static final int view_id_2131427743 = 2131427743;

  public static final int view_id_2131427744 = 2131427744;

  public static final int view_id_2131427758 = 2131427758;

  public static final int view_id_2131427749 = 2131427749;

  public static final int view_id_2131427746 = 2131427746;

  public static final int view_id_2131427747 = 2131427747;

  public static final int view_id_2131427748 = 2131427748;

  public static final int view_id_2131427751 = 2131427751;

  public static final int view_id_2131427752 = 2131427752;

  public static final int view_id_2131427754 = 2131427754;

  public static final int view_id_2131427753 = 2131427753;

  public static final int view_id_2131427756 = 2131427756;

  public static final int view_id_2131427757 = 2131427757;

  public static final int view_id_2131427764 = 2131427764;

  public static final int view_id_2131427761 = 2131427761;

  public static final int view_id_2131427760 = 2131427760;

  public static final int view_id_2131427762 = 2131427762;

  public static final int view_id_2131427765 = 2131427765;

  public static final int view_id_2131427767 = 2131427767;

  public static final int view_id_2131427768 = 2131427768;

  public static final int view_id_2131427769 = 2131427769;

  public static final int view_id_2131427770 = 2131427770;

  public static final int view_id_2131427771 = 2131427771;

  public static final int view_id_2131427773 = 2131427773;

  public static final int view_id_2131427774 = 2131427774;

  public static final int view_id_2131427775 = 2131427775;

  public static final int view_id_2131427776 = 2131427776;

  public static final int view_id_2131427823 = 2131427823;

  public static final int view_id_2131427825 = 2131427825;

  public static final int view_id_2131427824 = 2131427824;

  public static final int view_id_2131427826 = 2131427826;

  public static final int view_id_2131427827 = 2131427827;

  /**
   * Values in this table are not sorted, and gaps between neighbours carry no meaning in the shown
   * code. Declaration order can change without effect.
   */
  public static final int view_id_2131428102 = 2131428102;

  public static final int view_id_2131428014 = 2131428014;

  public static final int view_id_2131428004 = 2131428004;

  public static final int view_id_2131427938 = 2131427938;

  public static final int view_id_2131427939 = 2131427939;

  public static final int view_id_2131427965 = 2131427965;

  public static final int view_id_2131428007 = 2131428007;

  public static final int view_id_2131428006 = 2131428006;

  public static final int view_id_2131428008 = 2131428008;

  public static final int view_id_2131428009 = 2131428009;

  public static final int view_id_2131428010 = 2131428010;

  public static final int view_id_2131428012 = 2131428012;

  public static final int view_id_2131428013 = 2131428013;

  public static final int view_id_2131428021 = 2131428021;

  public static final int view_id_2131428018 = 2131428018;

  public static final int view_id_2131428015 = 2131428015;

  public static final int view_id_2131428019 = 2131428019;

  public static final int view_id_2131428023 = 2131428023;

  public static final int view_id_2131428022 = 2131428022;

  public static final int view_id_2131428025 = 2131428025;

  public static final int view_id_2131428026 = 2131428026;

  public static final int view_id_2131428028 = 2131428028;

  public static final int view_id_2131428027 = 2131428027;

  public static final int view_id_2131428034 = 2131428034;

  public static final int view_id_2131428011 = 2131428011;

  public static final int view_id_2131428039 = 2131428039;

  public static final int view_id_2131428036 = 2131428036;

  public static final int view_id_2131428037 = 2131428037;

  public static final int view_id_2131428038 = 2131428038;

  public static final int view_id_2131428017 = 2131428017;

  public static final int view_id_2131428040 = 2131428040;

  public static final int view_id_2131428046 = 2131428046;

  public static final int view_id_2131428047 = 2131428047;

  public static final int view_id_2131428016 = 2131428016;

  public static final int view_id_2131428091 = 2131428091;

  public static final int view_id_2131428101 = 2131428101;

  public static final int view_id_2131428198 = 2131428198;

  public static final int view_id_2131428191 = 2131428191;

  public static final int view_id_2131428189 = 2131428189;

  public static final int view_id_2131428112 = 2131428112;

  public static final int view_id_2131428190 = 2131428190;

  public static final int view_id_2131428184 = 2131428184;

  public static final int view_id_2131428194 = 2131428194;

  public static final int view_id_2131428192 = 2131428192;

  public static final int view_id_2131428182 = 2131428182;

  public static final int view_id_2131428195 = 2131428195;

  public static final int view_id_2131428196 = 2131428196;

  public static final int view_id_2131428197 = 2131428197;

  public static final int view_id_2131428020 = 2131428020;

  public static final int view_id_2131428199 = 2131428199;

  public static final int view_id_2131428193 = 2131428193;

  public static final int view_id_2131428201 = 2131428201;

  public static final int view_id_2131428202 = 2131428202;

  /**
   * This value is smaller than its neighbours. Placement in the list is free because no code here
   * relies on ordering.
   */
  public static final int view_id_2131427889 = 2131427889;

  public static final int view_id_2131428203 = 2131428203;

  public static final int view_id_2131428204 = 2131428204;

  public static final int view_id_2131428209 = 2131428209;

  public static final int view_id_2131428185 = 2131428185;

  public static final int view_id_2131428205 = 2131428205;

  public static final int view_id_2131428206 = 2131428206;

  public static final int view_id_2131428208 = 2131428208;

  public static final int view_id_2131428118 = 2131428118;

  public static final int view_id_2131428210 = 2131428210;

  public static final int view_id_2131428211 = 2131428211;

  public static final int view_id_2131428183 = 2131428183;

  public static final int view_id_2131428212 = 2131428212;

  public static final int view_id_2131428213 = 2131428213;

  public static final int view_id_2131428214 = 2131428214;

  public static final int view_id_2131428216 = 2131428216;

  public static final int view_id_2131428215 = 2131428215;

  public static final int view_id_2131428217 = 2131428217;

  public static final int view_id_2131428218 = 2131428218;

  public static final int view_id_2131428221 = 2131428221;

  public static final int view_id_2131428220 = 2131428220;

  public static final int view_id_2131428222 = 2131428222;

  public static final int view_id_2131428223 = 2131428223;

  public static final int view_id_2131428227 = 2131428227;

  public static final int view_id_2131428226 = 2131428226;

  public static final int view_id_2131428228 = 2131428228;

  public static final int view_id_2131428229 = 2131428229;

  /**
   * Placement in the list is free, and this value does not follow numerically from the entries
   * around it. Only the name and value pairing matters.
   */
  public static final int view_id_2131427766 = 2131427766;

  public static final int view_id_2131428231 = 2131428231;

  public static final int view_id_2131428237 = 2131428237;

  public static final int view_id_2131428233 = 2131428233;

  public static final int view_id_2131428232 = 2131428232;

  public static final int view_id_2131428234 = 2131428234;

  public static final int view_id_2131428235 = 2131428235;

  public static final int view_id_2131428239 = 2131428239;

  public static final int view_id_2131428238 = 2131428238;

  public static final int view_id_2131428240 = 2131428240;

  public static final int view_id_2131428247 = 2131428247;

  public static final int view_id_2131428241 = 2131428241;

  public static final int view_id_2131428248 = 2131428248;

  public static final int view_id_2131427869 = 2131427869;

  public static final int view_id_2131427870 = 2131427870;

  public static final int view_id_2131427871 = 2131427871;

  public static final int view_id_2131427872 = 2131427872;

  public static final int view_id_2131427876 = 2131427876;

  public static final int view_id_2131427875 = 2131427875;

  public static final int view_id_2131427873 = 2131427873;

  public static final int view_id_2131427884 = 2131427884;

  public static final int view_id_2131427882 = 2131427882;

  public static final int view_id_2131427880 = 2131427880;

  public static final int view_id_2131427881 = 2131427881;

  public static final int view_id_2131428200 = 2131428200;

  /**
   * Keep the suffix and the value the same when adding entries like this one. Duplicated names
   * would fail to compile, but a duplicated value under a new name would not.
   */
  public static final int view_id_2131427828 = 2131427828;

  public static final int view_id_2131427877 = 2131427877;

  public static final int view_id_2131427878 = 2131427878;

  public static final int view_id_2131427879 = 2131427879;

  public static final int view_id_2131427874 = 2131427874;

  public static final int view_id_2131427883 = 2131427883;

  public static final int view_id_2131427829 = 2131427829;

  public static final int view_id_2131428219 = 2131428219;

  public static final int icon = R.id.icon;
  public static final int header = R.id.header;
  public static final int navigation = R.id.navigation;
  public static final int pager = R.id.pager;
  public static final int drawer_content = R.id.drawer_content;
  public static final int tabs = R.id.tabs;
  public static final int drawer_title = R.id.drawer_title;
}
