/*
 * A holder of named int constants with no methods and no instance state, so its only use is static
 * field reads such as DimensionIds.abc_switch_padding. Most fields get their value in their
 * declaration, while a few are declared blank and get theirs in the static block at the end.
 * Together the two kinds fill consecutive runs of values with no repeats in this class, so each
 * value maps back to exactly one name here. There is no call order to keep, because the JVM
 * initializes the class before any of its blank fields can be read.
 */
package app.resources;

/**
 * Final, and it declares no constructor, so Java supplies a public no-argument one; an instance of
 * it would carry no data.
 */
public final class DimensionIds {
    public static final int abc_action_bar_content_inset_material = 2131165190;
    public static final int abc_action_bar_content_inset_with_nav = 2131165191;
    public static final int abc_action_bar_default_height_material = 2131165192;
    public static final int abc_action_bar_default_padding_end_material = 2131165193;
    public static final int abc_action_bar_default_padding_start_material = 2131165194;
    public static final int abc_action_bar_elevation_material = 2131165195;
    public static final int abc_action_bar_icon_vertical_padding_material = 2131165196;
    public static final int abc_action_bar_overflow_padding_end_material = 2131165197;
    public static final int abc_action_bar_overflow_padding_start_material = 2131165198;
    /**
     * Blank final with no initializer, so it is not a compile-time constant. Code elsewhere
     * compiles a read of it as a real field access rather than copying in the number, and it
     * cannot serve as a switch case label. Its value, 2131165199, is set in the static block and
     * fills the step between 2131165198 above and 2131165201 below.
     */
    public static final int abc_action_bar_stacked_max_height;
    public static final int abc_action_bar_stacked_tab_max_width;
    public static final int abc_action_bar_subtitle_bottom_margin_material = 2131165201;
    public static final int abc_action_bar_subtitle_top_margin_material = 2131165202;
    public static final int abc_action_button_min_height_material = 2131165203;
    public static final int abc_action_button_min_width_material = 2131165204;
    public static final int abc_action_button_min_width_overflow_material = 2131165205;
    public static final int abc_alert_dialog_button_bar_height = 2131165206;
    public static final int abc_alert_dialog_button_dimen = 2131165207;
    public static final int abc_button_inset_horizontal_material = 2131165208;
    public static final int abc_button_inset_vertical_material = 2131165209;
    public static final int abc_button_padding_horizontal_material = 2131165210;
    public static final int abc_button_padding_vertical_material = 2131165211;
    /**
     * Also left blank, like the next field, and assigned in the static block. The values it gets,
     * 2131165212 and 2131165213, close the gap between 2131165211 and 2131165214.
     */
    public static final int abc_cascading_menus_min_smallest_width;
    public static final int abc_config_prefDialogWidth;
    public static final int abc_control_corner_material = 2131165214;
    public static final int abc_control_inset_material = 2131165215;
    public static final int abc_control_padding_material = 2131165216;
    public static final int abc_dialog_corner_radius_material = 2131165217;
    public static final int abc_dialog_fixed_height_major = 2131165218;
    public static final int abc_dialog_fixed_height_minor = 2131165219;
    public static final int abc_dialog_fixed_width_major = 2131165220;
    public static final int abc_dialog_fixed_width_minor = 2131165221;
    public static final int abc_dialog_list_padding_bottom_no_buttons = 2131165222;
    public static final int abc_dialog_list_padding_top_no_title = 2131165223;
    public static final int abc_dialog_min_width_major = 2131165224;
    public static final int abc_dialog_min_width_minor = 2131165225;
    public static final int abc_dialog_padding_material = 2131165226;
    public static final int abc_dialog_padding_top_material = 2131165227;
    public static final int abc_dialog_title_divider_material = 2131165228;
    public static final int abc_disabled_alpha_material_dark = 2131165229;
    public static final int abc_disabled_alpha_material_light = 2131165230;
    /**
     * This field and the next are blank and take 2131165231 and 2131165232 from the static block,
     * between 2131165230 and 2131165233.
     */
    public static final int abc_dropdownitem_icon_width;
    public static final int abc_dropdownitem_text_padding_left;
    public static final int abc_dropdownitem_text_padding_right = 2131165233;
    public static final int abc_edit_text_inset_bottom_material = 2131165234;
    public static final int abc_edit_text_inset_horizontal_material = 2131165235;
    public static final int abc_edit_text_inset_top_material = 2131165236;
    public static final int abc_floating_window_z = 2131165237;
    public static final int abc_list_item_height_large_material = 2131165238;
    public static final int abc_list_item_height_material = 2131165239;
    public static final int abc_list_item_height_small_material = 2131165240;
    public static final int abc_list_item_padding_horizontal_material = 2131165241;
    public static final int abc_panel_menu_list_width = 2131165242;
    public static final int abc_progress_bar_height_material = 2131165243;
    /**
     * Blank pair that receives 2131165244 and 2131165245 in the static block, which keeps the run
     * unbroken up to 2131165246.
     */
    public static final int abc_search_view_preferred_height;
    public static final int abc_search_view_preferred_width;
    public static final int abc_seekbar_track_background_height_material = 2131165246;
    public static final int abc_seekbar_track_progress_height_material = 2131165247;
    public static final int abc_select_dialog_padding_start_material = 2131165248;
    /**
     * These three blank fields take 2131165249, 2131165250 and 2131165251, which sit between
     * 2131165248 and 2131165252.
     */
    public static final int abc_star_big;
    public static final int abc_star_medium;
    public static final int abc_star_small;
    public static final int abc_switch_padding = 2131165252;
    public static final int abc_text_size_body_1_material = 2131165253;
    public static final int abc_text_size_body_2_material = 2131165254;
    public static final int abc_text_size_button_material = 2131165255;
    public static final int abc_text_size_caption_material = 2131165256;
    public static final int abc_text_size_display_1_material = 2131165257;
    public static final int abc_text_size_display_2_material = 2131165258;
    public static final int abc_text_size_display_3_material = 2131165259;
    public static final int abc_text_size_display_4_material = 2131165260;
    public static final int abc_text_size_headline_material = 2131165261;
    public static final int abc_text_size_large_material = 2131165262;
    public static final int abc_text_size_medium_material = 2131165263;
    public static final int abc_text_size_menu_header_material = 2131165264;
    public static final int abc_text_size_menu_material = 2131165265;
    public static final int abc_text_size_small_material = 2131165266;
    public static final int abc_text_size_subhead_material = 2131165267;
    public static final int abc_text_size_subtitle_material_toolbar = 2131165268;
    public static final int abc_text_size_title_material = 2131165269;
    public static final int abc_text_size_title_material_toolbar = 2131165270;
    /**
     * The run breaks here: the value jumps from 2131165270 to 2131165279, so 2131165271 through
     * 2131165278, eight values, have no name in this class.
     */
    public static final int compat_button_inset_horizontal_material = 2131165279;
    public static final int compat_button_inset_vertical_material = 2131165280;
    public static final int compat_button_padding_horizontal_material = 2131165281;
    public static final int compat_button_padding_vertical_material = 2131165282;
    public static final int compat_control_corner_material = 2131165283;
    public static final int compat_notification_large_icon_max_height = 2131165284;
    public static final int compat_notification_large_icon_max_width = 2131165285;
    /**
     * Another jump, from 2131165285 to 2131165334; the values of this class are ascending in
     * declaration order but not dense.
     */
    public static final int disabled_alpha_material_dark = 2131165334;
    public static final int disabled_alpha_material_light = 2131165335;
    public static final int highlight_alpha_material_colored = 2131165340;
    public static final int highlight_alpha_material_dark = 2131165341;
    public static final int highlight_alpha_material_light = 2131165342;
    public static final int hint_alpha_material_dark = 2131165343;
    public static final int hint_alpha_material_light = 2131165344;
    public static final int hint_pressed_alpha_material_dark = 2131165345;
    public static final int hint_pressed_alpha_material_light = 2131165346;
    public static final int notification_action_icon_size = 2131165524;
    public static final int notification_action_text_size = 2131165525;
    public static final int notification_big_circle_margin = 2131165526;
    public static final int notification_content_margin_start = 2131165527;
    public static final int notification_large_icon_height = 2131165528;
    public static final int notification_large_icon_width = 2131165529;
    public static final int notification_main_column_padding_top = 2131165530;
    public static final int notification_media_narrow_margin = 2131165531;
    public static final int notification_right_icon_size = 2131165532;
    public static final int notification_right_side_padding_top = 2131165533;
    public static final int notification_small_icon_background_padding = 2131165534;
    public static final int notification_small_icon_size_as_large = 2131165535;
    public static final int notification_subtext_size = 2131165536;
    public static final int notification_top_pad = 2131165537;
    public static final int notification_top_pad_large_text = 2131165538;
    /**
     * The last run spans 2131165566 to 2131165573; four of its eight fields are blank and are
     * assigned in the static block.
     */
    public static final int tooltip_corner_radius = 2131165566;
    public static final int tooltip_horizontal_padding = 2131165567;
    public static final int tooltip_margin = 2131165568;
    public static final int tooltip_precise_anchor_extra_offset;
    public static final int tooltip_precise_anchor_threshold;
    public static final int tooltip_vertical_padding = 2131165571;
    public static final int tooltip_y_offset_non_touch;
    public static final int tooltip_y_offset_touch;

    static {
        abc_action_bar_stacked_max_height = 2131165199;
        abc_action_bar_stacked_tab_max_width = 2131165200;
        abc_cascading_menus_min_smallest_width = 2131165212;
        abc_config_prefDialogWidth = 2131165213;
        abc_dropdownitem_icon_width = 2131165231;
        abc_dropdownitem_text_padding_left = 2131165232;
        abc_search_view_preferred_height = 2131165244;
        abc_search_view_preferred_width = 2131165245;
        abc_star_big = 2131165249;
        abc_star_medium = 2131165250;
        abc_star_small = 2131165251;
        // The assignments follow declaration order, and the tooltip values sit at 2131165569 and
        // 2131165570 between tooltip_margin's 2131165568 and tooltip_vertical_padding's
        // 2131165571.
        tooltip_precise_anchor_extra_offset = 2131165569;
        tooltip_precise_anchor_threshold = 2131165570;
        tooltip_y_offset_non_touch = 2131165572;
        tooltip_y_offset_touch = 2131165573;
    }
}
