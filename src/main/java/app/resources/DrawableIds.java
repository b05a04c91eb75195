/*
 * A holder of named int constants with no methods and no instance state, read through static field
 * access. As in the sibling dimension class, fields either carry their value in the declaration or
 * are left blank and assigned in the static block at the end. The values rise in declaration
 * order, none repeats, and the first 79 fields form one unbroken run once the blank ones are
 * counted in. Later fields come in shorter runs with gaps between them.
 */
package app.resources;

/**
 * Final with no declared constructor, so the default public one exists, but an instance holds
 * nothing.
 */
public final class DrawableIds {
    /**
     * Blank final set to 2131230728 in the static block, which is the lowest value in this class.
     * Because it is not a constant expression, other classes read it at run time instead of
     * embedding the number.
     */
    public static final int abc_ab_share_pack_mtrl_alpha;
    /**
     * Has an initializer, so it is a compile-time constant. A class that uses it stores 2131230729
     * directly, and changing the number here only reaches that class after it is recompiled.
     */
    public static final int abc_action_bar_item_background_material = 2131230729;
    public static final int abc_btn_borderless_material;
    public static final int abc_btn_check_material;
    public static final int abc_btn_check_material_anim;
    /**
     * This field and the next keep their literal values 2131230733 and 2131230734 in the
     * declaration, while the blank fields on either side get 2131230732 and 2131230735 from the
     * static block.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230733;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131230734;
    public static final int abc_btn_colored_material;
    public static final int abc_btn_default_mtrl_shape;
    public static final int abc_btn_radio_material;
    public static final int abc_btn_radio_material_anim;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230739;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230740;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230741;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230742;
    /**
     * Three blank fields in a row, assigned 2131230743, 2131230744 and 2131230745, which bridge
     * the gap between 2131230742 above and 2131230746 below.
     */
    public static final int abc_cab_background_internal_bg;
    public static final int abc_cab_background_top_material;
    public static final int abc_cab_background_top_mtrl_alpha;
    public static final int abc_control_background_material = 2131230746;
    public static final int abc_dialog_material_background;
    public static final int abc_edit_text_material;
    public static final int abc_ic_ab_back_material = 2131230749;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131230750;
    public static final int abc_ic_clear_material = 2131230751;
    public static final int abc_ic_commit_search_api_mtrl_alpha;
    public static final int abc_ic_go_search_api_material = 2131230753;
    public static final int abc_ic_menu_copy_mtrl_am_alpha;
    public static final int abc_ic_menu_cut_mtrl_alpha;
    public static final int abc_ic_menu_overflow_material = 2131230756;
    public static final int abc_ic_menu_paste_mtrl_am_alpha;
    public static final int abc_ic_menu_selectall_mtrl_alpha;
    public static final int abc_ic_menu_share_mtrl_alpha;
    public static final int abc_ic_search_api_material = 2131230760;
    public static final int abc_ic_voice_search_api_material = 2131230761;
    public static final int abc_item_background_holo_dark = 2131230762;
    public static final int abc_item_background_holo_light = 2131230763;
    public static final int abc_list_divider_material = 2131230764;
    public static final int abc_list_divider_mtrl_alpha;
    public static final int abc_list_focused_holo = 2131230766;
    public static final int abc_list_longpressed_holo = 2131230767;
    public static final int abc_list_pressed_holo_dark = 2131230768;
    public static final int abc_list_pressed_holo_light = 2131230769;
    public static final int abc_list_selector_background_transition_holo_dark = 2131230770;
    public static final int abc_list_selector_background_transition_holo_light = 2131230771;
    public static final int abc_list_selector_disabled_holo_dark = 2131230772;
    public static final int abc_list_selector_disabled_holo_light = 2131230773;
    public static final int abc_list_selector_holo_dark = 2131230774;
    public static final int abc_list_selector_holo_light = 2131230775;
    /**
     * Five consecutive blank fields, holding 2131230776 through 2131230780 from the static block,
     * before the run resumes with 2131230781.
     */
    public static final int abc_menu_hardkey_panel_mtrl_mult;
    public static final int abc_popup_background_mtrl_mult;
    public static final int abc_ratingbar_indicator_material;
    public static final int abc_ratingbar_material;
    public static final int abc_ratingbar_small_material;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131230781;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230782;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230783;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131230784;
    public static final int abc_scrubber_track_mtrl_alpha = 2131230785;
    public static final int abc_seekbar_thumb_material;
    public static final int abc_seekbar_tick_mark_material;
    public static final int abc_seekbar_track_material;
    public static final int abc_spinner_mtrl_am_alpha;
    public static final int abc_spinner_textfield_background_material;
    public static final int abc_star_black_48dp;
    public static final int abc_star_half_black_48dp;
    public static final int abc_switch_thumb_material;
    public static final int abc_switch_track_mtrl_alpha;
    public static final int abc_tab_indicator_material;
    public static final int abc_tab_indicator_mtrl_alpha = 2131230796;
    public static final int abc_text_cursor_material;
    public static final int abc_text_select_handle_left_mtrl;
    public static final int abc_text_select_handle_middle_mtrl;
    public static final int abc_text_select_handle_right_mtrl;
    public static final int abc_textfield_activated_mtrl_alpha;
    public static final int abc_textfield_default_mtrl_alpha;
    public static final int abc_textfield_search_activated_mtrl_alpha;
    public static final int abc_textfield_search_default_mtrl_alpha;
    public static final int abc_textfield_search_material;
    public static final int abc_vector_test = 2131230806;
    public static final int btn_checkbox_checked_mtrl = 2131230875;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230876;
    public static final int btn_checkbox_unchecked_mtrl = 2131230877;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230878;
    public static final int btn_radio_off_mtrl = 2131230879;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131230880;
    public static final int btn_radio_on_mtrl = 2131230881;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131230882;
    public static final int notification_action_background = 2131231411;
    public static final int notification_bg = 2131231412;
    public static final int notification_bg_low = 2131231413;
    public static final int notification_bg_low_normal = 2131231414;
    public static final int notification_bg_low_pressed = 2131231415;
    public static final int notification_bg_normal = 2131231416;
    public static final int notification_bg_normal_pressed = 2131231417;
    public static final int notification_icon_background = 2131231418;
    public static final int notification_template_icon_bg = 2131231419;
    public static final int notification_template_icon_low_bg = 2131231420;
    public static final int notification_tile_bg = 2131231421;
    public static final int notify_panel_notification_icon_bg = 2131231422;
    /**
     * The final pair holds 2131231487 and 2131231488, after another gap.
     */
    public static final int tooltip_frame_dark = 2131231487;
    public static final int tooltip_frame_light = 2131231488;

    static {
        abc_ab_share_pack_mtrl_alpha = 2131230728;
        abc_btn_borderless_material = 2131230730;
        abc_btn_check_material = 2131230731;
        abc_btn_check_material_anim = 2131230732;
        abc_btn_colored_material = 2131230735;
        abc_btn_default_mtrl_shape = 2131230736;
        abc_btn_radio_material = 2131230737;
        abc_btn_radio_material_anim = 2131230738;
        abc_cab_background_internal_bg = 2131230743;
        abc_cab_background_top_material = 2131230744;
        abc_cab_background_top_mtrl_alpha = 2131230745;
        abc_dialog_material_background = 2131230747;
        abc_edit_text_material = 2131230748;
        abc_ic_commit_search_api_mtrl_alpha = 2131230752;
        abc_ic_menu_copy_mtrl_am_alpha = 2131230754;
        abc_ic_menu_cut_mtrl_alpha = 2131230755;
        abc_ic_menu_paste_mtrl_am_alpha = 2131230757;
        abc_ic_menu_selectall_mtrl_alpha = 2131230758;
        abc_ic_menu_share_mtrl_alpha = 2131230759;
        abc_list_divider_mtrl_alpha = 2131230765;
        abc_menu_hardkey_panel_mtrl_mult = 2131230776;
        abc_popup_background_mtrl_mult = 2131230777;
        abc_ratingbar_indicator_material = 2131230778;
        abc_ratingbar_material = 2131230779;
        abc_ratingbar_small_material = 2131230780;
        abc_seekbar_thumb_material = 2131230786;
        abc_seekbar_tick_mark_material = 2131230787;
        abc_seekbar_track_material = 2131230788;
        abc_spinner_mtrl_am_alpha = 2131230789;
        abc_spinner_textfield_background_material = 2131230790;
        abc_star_black_48dp = 2131230791;
        abc_star_half_black_48dp = 2131230792;
        abc_switch_thumb_material = 2131230793;
        abc_switch_track_mtrl_alpha = 2131230794;
        abc_tab_indicator_material = 2131230795;
        abc_text_cursor_material = 2131230797;
        abc_text_select_handle_left_mtrl = 2131230798;
        abc_text_select_handle_middle_mtrl = 2131230799;
        abc_text_select_handle_right_mtrl = 2131230800;
        abc_textfield_activated_mtrl_alpha = 2131230801;
        abc_textfield_default_mtrl_alpha = 2131230802;
        abc_textfield_search_activated_mtrl_alpha = 2131230803;
        abc_textfield_search_default_mtrl_alpha = 2131230804;
        // Last assignment, 2131230805, one below the literal 2131230806 of abc_vector_test, which
        // closes the first run without a gap.
        abc_textfield_search_material = 2131230805;
    }
}
