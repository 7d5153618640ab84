/*
 * Maps names to integer view identifiers usable with findViewById: a long block of literal
 * numbers, then fields copied from the generated R.id class. Most R-based fields reuse their R.id
 * name. Several are instead aliases that point at another view's id, so two names find the same
 * view. Every key field is such an alias, tying key names to label, row and text views. There are
 * no methods or instance state; each member is a static int read directly.
 */
package app.res;

import com.github.draralor.function.R;

/**
 * View resource identifiers referenced by the app.
 */
public final class ViewResourceIds {

  /**
   * Each literal field repeats its number in its name and is a constant expression, so Java
   * inlines the value into every class that reads it. A changed value reaches those callers only
   * once they are recompiled.
   */
  public static final int view_id_2131427582 = 2131427582;

  /**
   * The block is not sorted: 2131427468 comes right after 2131427582. Search by value rather than
   * by position before adding an entry, or the same number may end up under a second field.
   */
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

  /**
   * Being constant expressions, the literal fields can serve as case labels in a switch over a
   * view id, and the compiler rejects two labels with the same value in one switch.
   */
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

  /**
   * Values in this block run from 2131427468 up to 2131428248. The R-based fields further down
   * hold whatever the resource build assigns, so they need not match any of these numbers.
   */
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
   * Unlike the R.id fields below, a literal here keeps its number when resources are rebuilt. It
   * therefore identifies a view only while the build still assigns that same number.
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
   * 2131427889 sits among 2131428xxx values. The rule that the name repeats the value still holds,
   * which is the reliable way to locate an entry in this unordered block.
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

  /**
   * The run from 2131427869 to 2131427884 appears here out of order and is interleaved with
   * 2131428200, 2131427828 and 2131427829 further down.
   */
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

  public static final int view_id_2131427828 = 2131427828;

  public static final int view_id_2131427877 = 2131427877;

  public static final int view_id_2131427878 = 2131427878;

  public static final int view_id_2131427879 = 2131427879;

  public static final int view_id_2131427874 = 2131427874;

  public static final int view_id_2131427883 = 2131427883;

  public static final int view_id_2131427829 = 2131427829;

  /**
   * This is the last literal field. Because constant fields do not depend on one another,
   * declaration order carries no meaning, and a new literal can go anywhere in the block.
   */
  public static final int view_id_2131428219 = 2131428219;

  /**
   * From here each value is read from the generated R.id class, so it tracks the resource build
   * instead of a fixed number. A field named like its R.id entry finds the view with that XML id.
   */
  public static final int icon = R.id.icon;
  public static final int header = R.id.header;
  public static final int navigation = R.id.navigation;
  public static final int pager = R.id.pager;
  public static final int drawer_content = R.id.drawer_content;
  public static final int tabs = R.id.tabs;
  /**
   * These seven are kept apart from the alphabetical list that starts at arrowImage. Note that
   * icon here and toolbarIcon further down hold the same id, R.id.icon.
   */
  public static final int drawer_title = R.id.drawer_title;

  /**
   * From arrowImage on, fields are listed alphabetically by name. arrowImage also backs keyBack,
   * so renaming or removing this id in a layout changes what both fields find.
   */
  public static final int arrowImage = R.id.arrowImage;
  public static final int avatar = R.id.avatar;
  public static final int badge = R.id.badge;
  public static final int badgeIcon = R.id.badgeIcon;
  /**
   * badgeImage shares R.id.badgeImage with switchPanel further down; a lookup by either name
   * returns the same view.
   */
  public static final int badgeImage = R.id.badgeImage;
  public static final int button = R.id.button;
  public static final int buttonId = R.id.buttonId;
  public static final int caption = R.id.caption;
  public static final int cardText2 = R.id.cardText2;
  public static final int cardText3 = R.id.cardText3;
  public static final int cardText4 = R.id.cardText4;
  public static final int cardText5 = R.id.cardText5;
  public static final int container = R.id.container;
  /**
   * containerId, and hostId further down, both resolve to R.id.container, as container above does.
   * All three names find one view, and a change to that id in a layout affects all three.
   */
  public static final int containerId = R.id.container;
  public static final int content = R.id.content;
  public static final int contentLayout = R.id.contentLayout;
  public static final int detailImage = R.id.detailImage;
  public static final int detailRelativeLayout = R.id.detailRelativeLayout;
  public static final int detailText1 = R.id.detailText1;
  public static final int detailText2 = R.id.detailText2;
  public static final int detailText3 = R.id.detailText3;
  public static final int detailText4 = R.id.detailText4;
  public static final int detailText5 = R.id.detailText5;
  /**
   * This divider is a view id. ResourceIds has a divider field that holds a drawable id instead,
   * so a static import of both names in one file does not compile without qualification.
   */
  public static final int divider = R.id.divider;
  public static final int divider1 = R.id.divider1;
  public static final int divider2 = R.id.divider2;
  /**
   * divider, divider1, divider2, dividerId and dividerView read five different R.id names, so
   * unlike the alias fields they refer to separate views.
   */
  public static final int dividerId = R.id.dividerId;
  public static final int dividerView = R.id.dividerView;
  public static final int dragLayout = R.id.dragLayout;
  public static final int dragPanelText = R.id.dragPanelText;
  public static final int durationText = R.id.durationText;
  public static final int editText = R.id.editText;
  public static final int editTextId = R.id.editTextId;
  public static final int fifthImage = R.id.fifthImage;
  public static final int firstImage = R.id.firstImage;
  public static final int firstText = R.id.firstText;
  public static final int footerId = R.id.footerId;
  public static final int fourthImage = R.id.fourthImage;
  public static final int headerId = R.id.headerId;
  public static final int homeFrame = R.id.homeFrame;
  /**
   * Names sort as strings, so homeImage10 through homeImage17 sit between homeImage1 and
   * homeImage2. Look up a numbered field by its full name rather than by its expected place.
   */
  public static final int homeImage1 = R.id.homeImage1;
  public static final int homeImage10 = R.id.homeImage10;
  public static final int homeImage11 = R.id.homeImage11;
  public static final int homeImage12 = R.id.homeImage12;
  public static final int homeImage13 = R.id.homeImage13;
  public static final int homeImage14 = R.id.homeImage14;
  public static final int homeImage15 = R.id.homeImage15;
  public static final int homeImage16 = R.id.homeImage16;
  public static final int homeImage17 = R.id.homeImage17;
  public static final int homeImage2 = R.id.homeImage2;
  public static final int homeImage3 = R.id.homeImage3;
  public static final int homeImage4 = R.id.homeImage4;
  public static final int homeImage5 = R.id.homeImage5;
  public static final int homeImage6 = R.id.homeImage6;
  public static final int homeImage7 = R.id.homeImage7;
  public static final int homeImage8 = R.id.homeImage8;
  public static final int homeImage9 = R.id.homeImage9;
  public static final int homeInput = R.id.homeInput;
  public static final int homeLabel = R.id.homeLabel;
  public static final int homeList = R.id.homeList;
  public static final int homePanel1 = R.id.homePanel1;
  public static final int homePanel2 = R.id.homePanel2;
  public static final int homeRow1 = R.id.homeRow1;
  public static final int homeRow2 = R.id.homeRow2;
  public static final int homeText1 = R.id.homeText1;
  public static final int homeText2 = R.id.homeText2;
  public static final int homeText3 = R.id.homeText3;
  public static final int homeText4 = R.id.homeText4;
  public static final int homeText5 = R.id.homeText5;
  public static final int homeText6 = R.id.homeText6;
  public static final int homeText7 = R.id.homeText7;
  /**
   * hostId is the third name for R.id.container, alongside container and containerId.
   */
  public static final int hostId = R.id.container;
  public static final int iconId = R.id.iconId;
  /**
   * iconImage also backs keyMenu, so the menu key field and this field find the same view.
   */
  public static final int iconImage = R.id.iconImage;
  public static final int image = R.id.image;
  public static final int image2 = R.id.image2;
  public static final int image3 = R.id.image3;
  public static final int image4 = R.id.image4;
  public static final int imageView = R.id.imageView;
  public static final int infoLayout = R.id.infoLayout;
  public static final int input = R.id.input;
  public static final int inputId = R.id.inputId;
  public static final int itemIcon = R.id.itemIcon;
  public static final int itemIcon2 = R.id.itemIcon2;
  public static final int itemImage = R.id.itemImage;
  public static final int itemPanel = R.id.itemPanel;
  public static final int itemRow1 = R.id.itemRow1;
  public static final int itemRow2 = R.id.itemRow2;
  public static final int itemRow3 = R.id.itemRow3;
  public static final int itemText1 = R.id.itemText1;
  public static final int itemText2 = R.id.itemText2;
  public static final int itemText3 = R.id.itemText3;
  public static final int itemText4 = R.id.itemText4;
  /**
   * Each key field takes the id of a differently named view instead of an R.id of its own. For
   * example, keyNum1 and labelOne both hold R.id.labelOne, so a layout edit to that id moves both.
   */
  public static final int keyBack = R.id.arrowImage;
  public static final int keyCenter = R.id.rowNine;
  public static final int keyDown = R.id.rowSeven;
  public static final int keyHome = R.id.unitText;
  public static final int keyLeft = R.id.rowFour;
  public static final int keyMenu = R.id.iconImage;
  public static final int keyMute = R.id.valueText;
  /**
   * Digits one to nine map to labelOne through labelNine. Zero breaks the pattern: keyNum0 takes
   * labelTen, since there is no labelZero.
   */
  public static final int keyNum0 = R.id.labelTen;
  public static final int keyNum1 = R.id.labelOne;
  public static final int keyNum2 = R.id.labelTwo;
  public static final int keyNum3 = R.id.labelThree;
  public static final int keyNum4 = R.id.labelFour;
  public static final int keyNum5 = R.id.labelFive;
  public static final int keyNum6 = R.id.labelSix;
  public static final int keyNum7 = R.id.labelSeven;
  public static final int keyNum8 = R.id.labelEight;
  public static final int keyNum9 = R.id.labelNine;
  /**
   * keyPower resolves to R.id.nameText, the same id read by nameText further down.
   */
  public static final int keyPower = R.id.nameText;
  public static final int keyRight = R.id.rowSix;
  public static final int keyUp = R.id.rowThree;
  /**
   * Volume keys use the label ids past ten: up is labelEleven and down is labelTwelve, while the
   * Alt pair takes labelThirteen for up and labelFourteen for down.
   */
  public static final int keyVolumeDown = R.id.labelTwelve;
  public static final int keyVolumeDownAlt = R.id.labelFourteen;
  public static final int keyVolumeUp = R.id.labelEleven;
  public static final int keyVolumeUpAlt = R.id.labelThirteen;
  /**
   * label resolves to R.id.title, the same id as the title field further down, so both names find
   * one view.
   */
  public static final int label = R.id.title;
  /**
   * These label fields repeat the ids that the keyNum and keyVolume fields point at. For example,
   * labelTwelve equals keyVolumeDown, so the two names can be used interchangeably.
   */
  public static final int labelEight = R.id.labelEight;
  public static final int labelEleven = R.id.labelEleven;
  public static final int labelFive = R.id.labelFive;
  public static final int labelFour = R.id.labelFour;
  public static final int labelFourteen = R.id.labelFourteen;
  public static final int labelNine = R.id.labelNine;
  public static final int labelOne = R.id.labelOne;
  public static final int labelSeven = R.id.labelSeven;
  public static final int labelSix = R.id.labelSix;
  public static final int labelTen = R.id.labelTen;
  public static final int labelThirteen = R.id.labelThirteen;
  public static final int labelThree = R.id.labelThree;
  public static final int labelTwelve = R.id.labelTwelve;
  public static final int labelTwo = R.id.labelTwo;
  public static final int leftLayout = R.id.leftLayout;
  public static final int list = R.id.list;
  public static final int listHeaderId = R.id.listHeaderId;
  public static final int listIconId = R.id.listIconId;
  public static final int listTitleId = R.id.listTitleId;
  public static final int loadingView = R.id.loadingView;
  /**
   * loading_list and loading_toggle keep the snake_case spelling of their R.id names, as do
   * name_input, recycler_list, rounded_list, save_button, scroll_title and value_input.
   */
  public static final int loading_list = R.id.loading_list;
  public static final int loading_toggle = R.id.loading_toggle;
  public static final int mainImage = R.id.mainImage;
  public static final int nameText = R.id.nameText;
  public static final int name_input = R.id.name_input;
  public static final int overlayLayout = R.id.overlayLayout;
  public static final int pairFirstId = R.id.pairFirstId;
  public static final int pairSecondId = R.id.pairSecondId;
  public static final int panel = R.id.panel;
  public static final int primaryText = R.id.primaryText;
  public static final int recyclerId = R.id.recyclerId;
  public static final int recyclerView = R.id.recyclerView;
  public static final int recycler_list = R.id.recycler_list;
  public static final int rounded_list = R.id.rounded_list;
  /**
   * Five row ids double as direction keys: rowThree is keyUp, rowFour is keyLeft, rowSix is
   * keyRight, rowSeven is keyDown and rowNine is keyCenter. rowOne, rowTwo, rowFive and rowEight
   * have no key alias.
   */
  public static final int rowEight = R.id.rowEight;
  public static final int rowFive = R.id.rowFive;
  public static final int rowFour = R.id.rowFour;
  public static final int rowNine = R.id.rowNine;
  public static final int rowOne = R.id.rowOne;
  public static final int rowSeven = R.id.rowSeven;
  public static final int rowSix = R.id.rowSix;
  public static final int rowThree = R.id.rowThree;
  public static final int rowTwo = R.id.rowTwo;
  public static final int save_button = R.id.save_button;
  public static final int scroll = R.id.scroll;
  public static final int scrollId = R.id.scrollId;
  public static final int scroll_title = R.id.scroll_title;
  public static final int searchRecyclerView = R.id.searchRecyclerView;
  public static final int secondImage = R.id.secondImage;
  public static final int secondText = R.id.secondText;
  public static final int secondaryText = R.id.secondaryText;
  public static final int section = R.id.section;
  public static final int separatorView = R.id.separatorView;
  public static final int settingId = R.id.settingId;
  public static final int settingView = R.id.settingView;
  public static final int settingsButton = R.id.settingsButton;
  public static final int settingsContainer = R.id.settingsContainer;
  public static final int settingsIcon1 = R.id.settingsIcon1;
  public static final int settingsIcon2 = R.id.settingsIcon2;
  public static final int settingsInnerLayout = R.id.settingsInnerLayout;
  public static final int settingsInput1 = R.id.settingsInput1;
  public static final int settingsInput2 = R.id.settingsInput2;
  public static final int settingsMenu = R.id.settingsMenu;
  public static final int settingsOption = R.id.settingsOption;
  public static final int settingsSwitch = R.id.settingsSwitch;
  public static final int settingsText = R.id.settingsText;
  public static final int sizeText = R.id.sizeText;
  public static final int spinner = R.id.spinner;
  public static final int spinnerId = R.id.spinnerId;
  public static final int spinnerTitleId = R.id.spinnerTitleId;
  public static final int statusText = R.id.statusText;
  public static final int subtitle = R.id.subtitle;
  public static final int subtitleText = R.id.subtitleText;
  /**
   * switchPanel resolves to R.id.badgeImage rather than an id of its own, so it finds whatever
   * view carries badgeImage.
   */
  public static final int switchPanel = R.id.badgeImage;
  public static final int text1 = R.id.text1;
  public static final int text2 = R.id.text2;
  public static final int text3 = R.id.text3;
  public static final int text4 = R.id.text4;
  public static final int textView = R.id.textView;
  public static final int thirdImage = R.id.thirdImage;
  /**
   * title holds R.id.title, the same value as label above.
   */
  public static final int title = R.id.title;
  public static final int titleId = R.id.titleId;
  public static final int titleText = R.id.titleText;
  public static final int toggle = R.id.toggle;
  /**
   * toolbarIcon resolves to R.id.icon, matching icon in the first group of this section.
   */
  public static final int toolbarIcon = R.id.icon;
  public static final int twoFirstId = R.id.twoFirstId;
  public static final int twoSecondId = R.id.twoSecondId;
  /**
   * unitText also backs keyHome, and valueText on the next line also backs keyMute, so each of
   * these views answers to two names.
   */
  public static final int unitText = R.id.unitText;
  public static final int valueText = R.id.valueText;
  /**
   * This is the last field. An alias added after it should read an existing R.id entry, as the key
   * fields do, so that it finds the same view as that entry's own field.
   */
  public static final int value_input = R.id.value_input;
}
