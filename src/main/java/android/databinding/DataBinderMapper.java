/*
 * Turns a layout resource id into the binding object for an inflated view, and turns a root tag
 * string such as "layout/view_user_0" into that id. getLayoutId returns the same R.layout
 * constants that both getDataBinder overloads switch on, so a tag can be resolved to an id and
 * then to a binding. The single-view overload covers every layout listed in getLayoutId. The array
 * overload covers only the six layouts whose binding is built through a constructor taking views.
 * convertBrIdToString is independent of the layout methods and maps a number to a name through the
 * DataBinderMapper$InnerBrLookup table.
 */
package android.databinding;

/**
 * The class holds no mutable state, and every method answers from switch statements over constants
 * or from the static name array, so the order of calls does not matter. Adding a layout means
 * adding a tag case in getLayoutId and a case here in getDataBinder. If its binding is built
 * through a View[] constructor, it also needs a case in the array overload, as the six such
 * layouts below have.
 */
class DataBinderMapper  {
    final static int TARGET_MIN_SDK = 16;
    /**
     * There is nothing to set up, because all lookups read constants or the static array in
     * DataBinderMapper$InnerBrLookup.
     */
    public DataBinderMapper() {
    }
    /**
     * Picks the binding class by exact layout id and lets that class attach itself to the already
     * inflated view, passing the optional component along unchanged. The result comes from the
     * matched case alone, and no case touches the view itself. An id that matches no case,
     * including the 0 that getLayoutId returns for an unknown tag, falls through to null. Callers
     * must therefore check for null before using the result.
     */
    public ViewDataBinding getDataBinder(android.databinding.DataBindingComponent bindingComponent, android.view.View view, int layoutId) {
        // Case labels must be distinct compile-time constants, so two layouts resolving to the
        // same R.layout value would not compile. Because every case returns, no case falls through
        // to the next, and the order of the cases has no effect on the result.
        switch(layoutId) {
                // Most cases delegate to the binding class's static bind(view, bindingComponent).
                // For example, passing R.layout.activity_add_amenities returns
                // ActivityAddAmenitiesBinding.bind(view, bindingComponent) and never reaches any
                // other case.
                case com.tornevel.R.layout.activity_add_amenities:
                    return com.tornevel.databinding.ActivityAddAmenitiesBinding.bind(view, bindingComponent);
                case com.tornevel.R.layout.activity_add_houses:
                    return com.tornevel.databinding.ActivityAddHousesBinding.bind(view, bindingComponent);
                case com.tornevel.R.layout.activity_add_notes:
                    return com.tornevel.databinding.ActivityAddNotesBinding.bind(view, bindingComponent);
                // The binding class name does not always follow the layout name. Here
                // activity_add_priorities yields AddPrioritiesBinding, not an Activity-prefixed
                // class. When changing a case, read the returned class rather than deriving it
                // from the layout name.
                case com.tornevel.R.layout.activity_add_priorities:
                    return com.tornevel.databinding.AddPrioritiesBinding.bind(view, bindingComponent);
                case com.tornevel.R.layout.activity_buyers_team_details:
                    return com.tornevel.databinding.ActivityBuyersTeamDetailsBinding.bind(view, bindingComponent);
                case com.tornevel.R.layout.activity_buyers_team_settings:
                    return com.tornevel.databinding.ActivityBuyersTeamSettingsBinding.bind(view, bindingComponent);
                case com.tornevel.R.layout.activity_create_team:
                    return com.tornevel.databinding.ActivityCreateTeamBinding.bind(view, bindingComponent);
                case com.tornevel.R.layout.activity_creation_team_success:
                    return com.tornevel.databinding.ActivityCreationTeamSuccessBinding.bind(view, bindingComponent);
                case com.tornevel.R.layout.activity_finish_tour:
                    return com.tornevel.databinding.ActivityFinishTourBinding.bind(view, bindingComponent);
                case com.tornevel.R.layout.activity_home_details:
                    return com.tornevel.databinding.ActivityHomeDetailsBinding.bind(view, bindingComponent);
                case com.tornevel.R.layout.activity_invite:
                    return com.tornevel.databinding.ActivityInviteBinding.bind(view, bindingComponent);
                case com.tornevel.R.layout.activity_properties:
                    return com.tornevel.databinding.ActivityPropertiesBinding.bind(view, bindingComponent);
                case com.tornevel.R.layout.activity_rating:
                    return com.tornevel.databinding.ActivityRatingBinding.bind(view, bindingComponent);
                case com.tornevel.R.layout.activity_registration:
                    return com.tornevel.databinding.ActivityRegistrationBinding.bind(view, bindingComponent);
                // Another layout whose class drops the prefix: activity_review_photos returns
                // ReviewPhotosBinding. The later activity_teams_dashboard, activity_tour_date,
                // activity_tour_details, activity_tour_history and activity_user_type_chooser
                // cases likewise return classes without the Activity prefix.
                case com.tornevel.R.layout.activity_review_photos:
                    return com.tornevel.databinding.ReviewPhotosBinding.bind(view, bindingComponent);
                case com.tornevel.R.layout.activity_sellers_success:
                    return com.tornevel.databinding.ActivitySellersSuccessBinding.bind(view, bindingComponent);
                case com.tornevel.R.layout.activity_sellers_team_details:
                    return com.tornevel.databinding.ActivitySellersTeamDetailsBinding.bind(view, bindingComponent);
                case com.tornevel.R.layout.activity_sellers_team_settings:
                    return com.tornevel.databinding.ActivitySellersTeamSettingsBinding.bind(view, bindingComponent);
                case com.tornevel.R.layout.activity_sign_in:
                    return com.tornevel.databinding.ActivitySignInBinding.bind(view, bindingComponent);
                case com.tornevel.R.layout.activity_splash:
                    return com.tornevel.databinding.ActivitySplashBinding.bind(view, bindingComponent);
                case com.tornevel.R.layout.activity_start:
                    return com.tornevel.databinding.ActivityStartBinding.bind(view, bindingComponent);
                case com.tornevel.R.layout.activity_success:
                    return com.tornevel.databinding.ActivitySuccessBinding.bind(view, bindingComponent);
                case com.tornevel.R.layout.activity_teams_dashboard:
                    return com.tornevel.databinding.TeamsDashboardBinding.bind(view, bindingComponent);
                case com.tornevel.R.layout.activity_tour_date:
                    return com.tornevel.databinding.TourDateBinding.bind(view, bindingComponent);
                case com.tornevel.R.layout.activity_tour_details:
                    return com.tornevel.databinding.TourDetailsBinding.bind(view, bindingComponent);
                case com.tornevel.R.layout.activity_tour_history:
                    return com.tornevel.databinding.TourHistoryBinding.bind(view, bindingComponent);
                case com.tornevel.R.layout.activity_user_profile:
                    return com.tornevel.databinding.ActivityUserProfileBinding.bind(view, bindingComponent);
                case com.tornevel.R.layout.activity_user_type_chooser:
                    return com.tornevel.databinding.UserTypeChooserBinding.bind(view, bindingComponent);
                // Both dialog_fragment layouts return classes named Dialog...Binding, dropping the
                // "fragment" word that appears in the layout name.
                case com.tornevel.R.layout.dialog_fragment_add_photo:
                    return com.tornevel.databinding.DialogAddPhotoBinding.bind(view, bindingComponent);
                case com.tornevel.R.layout.dialog_fragment_archive:
                    return com.tornevel.databinding.DialogArchiveBinding.bind(view, bindingComponent);
                // The empty_holder layouts return classes whose words are reordered, for example
                // empty_holder_notes gives EmptyNotesHolderBinding. The two empty_house layouts
                // just below keep the layout word order.
                case com.tornevel.R.layout.empty_holder_notes:
                    return com.tornevel.databinding.EmptyNotesHolderBinding.bind(view, bindingComponent);
                case com.tornevel.R.layout.empty_holder_review_photos:
                    return com.tornevel.databinding.EmptyReviewPhotosHolderBinding.bind(view, bindingComponent);
                case com.tornevel.R.layout.empty_holder_room_feature:
                    return com.tornevel.databinding.EmptyRoomFeatureHolderBinding.bind(view, bindingComponent);
                case com.tornevel.R.layout.empty_holder_tours_list:
                    return com.tornevel.databinding.EmptyToursListHolderBinding.bind(view, bindingComponent);
                case com.tornevel.R.layout.empty_house_holder:
                    return com.tornevel.databinding.EmptyHouseHolderBinding.bind(view, bindingComponent);
                case com.tornevel.R.layout.empty_house_setting_holder:
                    return com.tornevel.databinding.EmptyHouseSettingHolderBinding.bind(view, bindingComponent);
                // The footer layouts keep the layout name in their class, for example
                // footer_house_list gives FooterHouseListBinding.
                case com.tornevel.R.layout.footer_buyers_team_details:
                    return com.tornevel.databinding.FooterBuyersTeamDetailsBinding.bind(view, bindingComponent);
                case com.tornevel.R.layout.footer_house_list:
                    return com.tornevel.databinding.FooterHouseListBinding.bind(view, bindingComponent);
                // fragment_add_amenities and activity_add_amenities are separate layouts with
                // separate classes: AddAmenitiesFragmentBinding here, ActivityAddAmenitiesBinding
                // above. Mixing them up would hand a view to a binding expecting the other
                // layout's structure.
                case com.tornevel.R.layout.fragment_add_amenities:
                    return com.tornevel.databinding.AddAmenitiesFragmentBinding.bind(view, bindingComponent);
                case com.tornevel.R.layout.fragment_add_homes:
                    return com.tornevel.databinding.AddHomesFragmentBinding.bind(view, bindingComponent);
                case com.tornevel.R.layout.fragment_beds_baths:
                    return com.tornevel.databinding.BedsBathsFragmentBinding.bind(view, bindingComponent);
                case com.tornevel.R.layout.fragment_budget_range:
                    return com.tornevel.databinding.BudgetRangeFragmentBinding.bind(view, bindingComponent);
                case com.tornevel.R.layout.fragment_buyer_type:
                    return com.tornevel.databinding.BuyerTypeFragmentBinding.bind(view, bindingComponent);
                case com.tornevel.R.layout.fragment_confirm_property:
                    return com.tornevel.databinding.FragmentConfirmPropertyBinding.bind(view, bindingComponent);
                case com.tornevel.R.layout.fragment_creation_team_settings:
                    return com.tornevel.databinding.FragmentCreationTeamSettingsBinding.bind(view, bindingComponent);
                case com.tornevel.R.layout.fragment_date_picker:
                    return com.tornevel.databinding.FragmentDatePickerBinding.bind(view, bindingComponent);
                case com.tornevel.R.layout.fragment_dialog_change_pass:
                    return com.tornevel.databinding.FragmentDialogChangePassBinding.bind(view, bindingComponent);
                // The class name is spelled in full even though the case label uses the R.layout
                // field name exactly as declared. The label must stay identical to that field name
                // or the switch will not compile.
                case com.tornevel.R.layout.fragment_dialog_reset_passwod:
                    return com.tornevel.databinding.FragmentDialogResetPasswordBinding.bind(view, bindingComponent);
                case com.tornevel.R.layout.fragment_enter_team_name:
                    return com.tornevel.databinding.FragmentEnterTeamNameBinding.bind(view, bindingComponent);
                case com.tornevel.R.layout.fragment_invite:
                    return com.tornevel.databinding.FragmentInviteBinding.bind(view, bindingComponent);
                case com.tornevel.R.layout.fragment_invite_members:
                    return com.tornevel.databinding.FragmentInviteMembersBinding.bind(view, bindingComponent);
                case com.tornevel.R.layout.fragment_listing_tutorial_part_3:
                    return com.tornevel.databinding.FragmentListingTutorialPart3Binding.bind(view, bindingComponent);
                case com.tornevel.R.layout.fragment_nice_to_have:
                    return com.tornevel.databinding.FragmentNiceToHaveBinding.bind(view, bindingComponent);
                case com.tornevel.R.layout.fragment_our_home:
                    return com.tornevel.databinding.FragmentOurHomeBinding.bind(view, bindingComponent);
                case com.tornevel.R.layout.fragment_pro_property_type:
                    return com.tornevel.databinding.FragmentProPropertyTypeBinding.bind(view, bindingComponent);
                case com.tornevel.R.layout.fragment_property_type:
                    return com.tornevel.databinding.FragmentPropertyTypeBinding.bind(view, bindingComponent);
                case com.tornevel.R.layout.fragment_role_choice:
                    return com.tornevel.databinding.FragmentRoleChoiceBinding.bind(view, bindingComponent);
                case com.tornevel.R.layout.fragment_sellers_tour:
                    return com.tornevel.databinding.FragmentSellersTourBinding.bind(view, bindingComponent);
                case com.tornevel.R.layout.fragment_setting_your_profile:
                    return com.tornevel.databinding.FragmentSettingYourProfileBinding.bind(view, bindingComponent);
                case com.tornevel.R.layout.fragment_specifications:
                    return com.tornevel.databinding.FragmentSpecificationsBinding.bind(view, bindingComponent);
                case com.tornevel.R.layout.fragment_team_tutorial:
                    return com.tornevel.databinding.FragmentTeamTutorialBinding.bind(view, bindingComponent);
                case com.tornevel.R.layout.fragment_time_picker:
                    return com.tornevel.databinding.FragmentTimePickerBinding.bind(view, bindingComponent);
                case com.tornevel.R.layout.fragment_top_priorities:
                    return com.tornevel.databinding.FragmentTopPrioritiesBinding.bind(view, bindingComponent);
                case com.tornevel.R.layout.fragment_tours:
                    return com.tornevel.databinding.FragmentToursBinding.bind(view, bindingComponent);
                case com.tornevel.R.layout.fragment_tours_room_feedback:
                    return com.tornevel.databinding.FragmentToursRoomFeedbackBinding.bind(view, bindingComponent);
                // header_buyers_team_details returns BuyersHeaderBinding, while the matching
                // footer above keeps its full name as FooterBuyersTeamDetailsBinding.
                case com.tornevel.R.layout.header_buyers_team_details:
                    return com.tornevel.databinding.BuyersHeaderBinding.bind(view, bindingComponent);
                case com.tornevel.R.layout.item_repository:
                    return com.tornevel.databinding.ItemRepositoryBinding.bind(view, bindingComponent);
                case com.tornevel.R.layout.layout_buyer_type_dialog:
                    return com.tornevel.databinding.BuyerTypeDialogBinding.bind(view, bindingComponent);
                case com.tornevel.R.layout.layout_creation_team_settings_item:
                    return com.tornevel.databinding.LayoutCreationTeamSettingsItemBinding.bind(view, bindingComponent);
                // The layout_ prefix is dropped for most classes in this run. For example,
                // layout_nav_item gives NavItemBinding and layout_priority gives PriorityBinding,
                // while layout_creation_team_settings_item keeps it.
                case com.tornevel.R.layout.layout_nav_item:
                    return com.tornevel.databinding.NavItemBinding.bind(view, bindingComponent);
                case com.tornevel.R.layout.layout_notifications_settings:
                    return com.tornevel.databinding.NotificationsSettingsBinding.bind(view, bindingComponent);
                case com.tornevel.R.layout.layout_priority:
                    return com.tornevel.databinding.PriorityBinding.bind(view, bindingComponent);
                case com.tornevel.R.layout.layout_team_notification:
                    return com.tornevel.databinding.TeamNotificationBinding.bind(view, bindingComponent);
                case com.tornevel.R.layout.layout_upcoming_tour_list:
                    return com.tornevel.databinding.UpcomingTourListBinding.bind(view, bindingComponent);
                // The list_item_ layouts all keep the layout name in their class, for example
                // list_item_room_feature gives ListItemRoomFeatureBinding.
                case com.tornevel.R.layout.list_item_house_team_settings:
                    return com.tornevel.databinding.ListItemHouseTeamSettingsBinding.bind(view, bindingComponent);
                case com.tornevel.R.layout.list_item_invite:
                    return com.tornevel.databinding.ListItemInviteBinding.bind(view, bindingComponent);
                case com.tornevel.R.layout.list_item_members:
                    return com.tornevel.databinding.ListItemMembersBinding.bind(view, bindingComponent);
                case com.tornevel.R.layout.list_item_note:
                    return com.tornevel.databinding.ListItemNoteBinding.bind(view, bindingComponent);
                case com.tornevel.R.layout.list_item_review_photo:
                    return com.tornevel.databinding.ListItemReviewPhotoBinding.bind(view, bindingComponent);
                case com.tornevel.R.layout.list_item_room:
                    return com.tornevel.databinding.ListItemRoomBinding.bind(view, bindingComponent);
                case com.tornevel.R.layout.list_item_room_feature:
                    return com.tornevel.databinding.ListItemRoomFeatureBinding.bind(view, bindingComponent);
                case com.tornevel.R.layout.list_item_setting_members:
                    return com.tornevel.databinding.ListItemSettingMembersBinding.bind(view, bindingComponent);
                case com.tornevel.R.layout.list_item_upcoming_tour:
                    return com.tornevel.databinding.ListItemUpcomingTourBinding.bind(view, bindingComponent);
                // This is the first of six layouts whose binding is created through a constructor
                // taking a View array instead of through bind. The single view is wrapped in a
                // one-element array, so the same constructor serves this overload and the array
                // overload below. The other five are view_agent_profile_info,
                // view_buying_preference, view_horizontal_count_picker, view_profile_info and
                // view_user.
                case com.tornevel.R.layout.view_agent_info:
                    return new com.tornevel.databinding.InfoRowBinding(bindingComponent, new android.view.View[]{view});
                // view_agent_profile_info returns ZipCodeFormBinding, a name unrelated to the
                // layout, built through the View array constructor like the case above.
                case com.tornevel.R.layout.view_agent_profile_info:
                    return new com.tornevel.databinding.ZipCodeFormBinding(bindingComponent, new android.view.View[]{view});
                case com.tornevel.R.layout.view_amenities:
                    return com.tornevel.databinding.AmenitiesViewBinding.bind(view, bindingComponent);
                case com.tornevel.R.layout.view_amenities_list:
                    return com.tornevel.databinding.AmenitiesListBinding.bind(view, bindingComponent);
                // view_buying_preference returns SearchCriteriaBinding, again through the View
                // array constructor rather than bind.
                case com.tornevel.R.layout.view_buying_preference:
                    return new com.tornevel.databinding.SearchCriteriaBinding(bindingComponent, new android.view.View[]{view});
                // view_count_picker uses bind and returns CountPickerBinding.
                // view_horizontal_count_picker below uses the constructor and returns
                // ListingActionsBinding, so the two similarly named layouts are handled
                // differently.
                case com.tornevel.R.layout.view_count_picker:
                    return com.tornevel.databinding.CountPickerBinding.bind(view, bindingComponent);
                case com.tornevel.R.layout.view_counter:
                    return com.tornevel.databinding.CounterBinding.bind(view, bindingComponent);
                case com.tornevel.R.layout.view_empty_tour_history:
                    return com.tornevel.databinding.EmptyTourHistoryBinding.bind(view, bindingComponent);
                case com.tornevel.R.layout.view_features_horizontal_list:
                    return com.tornevel.databinding.FeaturesListBinding.bind(view, bindingComponent);
                case com.tornevel.R.layout.view_horizontal_count_picker:
                    return new com.tornevel.databinding.ListingActionsBinding(bindingComponent, new android.view.View[]{view});
                case com.tornevel.R.layout.view_house_properties:
                    return com.tornevel.databinding.ViewHousePropertiesBinding.bind(view, bindingComponent);
                // view_item_add_house returns HouseItemBinding while view_item_house returns
                // ViewItemHouseBinding, so the shorter class name belongs to the add-house layout.
                case com.tornevel.R.layout.view_item_add_house:
                    return com.tornevel.databinding.HouseItemBinding.bind(view, bindingComponent);
                case com.tornevel.R.layout.view_item_feature_simple:
                    return com.tornevel.databinding.RoomFeatureBinding.bind(view, bindingComponent);
                case com.tornevel.R.layout.view_item_house:
                    return com.tornevel.databinding.ViewItemHouseBinding.bind(view, bindingComponent);
                case com.tornevel.R.layout.view_item_team:
                    return com.tornevel.databinding.TeamItemBinding.bind(view, bindingComponent);
                case com.tornevel.R.layout.view_item_team_invitation:
                    return com.tornevel.databinding.TeamInvitationItemBinding.bind(view, bindingComponent);
                case com.tornevel.R.layout.view_item_tour_history:
                    return com.tornevel.databinding.TourHistoryItemBinding.bind(view, bindingComponent);
                case com.tornevel.R.layout.view_item_toured_user:
                    return com.tornevel.databinding.TouredUserItemBinding.bind(view, bindingComponent);
                case com.tornevel.R.layout.view_priorities_nicetohaves:
                    return com.tornevel.databinding.PrioritiesNiceToHavesBinding.bind(view, bindingComponent);
                // view_profile_info returns AccountFormBinding through the View array constructor.
                // This is distinct from view_agent_profile_info, which gives ZipCodeFormBinding.
                case com.tornevel.R.layout.view_profile_info:
                    return new com.tornevel.databinding.AccountFormBinding(bindingComponent, new android.view.View[]{view});
                case com.tornevel.R.layout.view_rating:
                    return com.tornevel.databinding.RatingViewBinding.bind(view, bindingComponent);
                case com.tornevel.R.layout.view_round_statistic:
                    return com.tornevel.databinding.ViewRoundStatisticBinding.bind(view, bindingComponent);
                case com.tornevel.R.layout.view_selected_rating:
                    return com.tornevel.databinding.SelectedRatingBinding.bind(view, bindingComponent);
                case com.tornevel.R.layout.view_tour_history_header:
                    return com.tornevel.databinding.TourHistoryHeaderBinding.bind(view, bindingComponent);
                case com.tornevel.R.layout.view_tour_states:
                    return com.tornevel.databinding.ViewTourStatesBinding.bind(view, bindingComponent);
                // This is the last constructor-built layout. The same layout appears in the array
                // overload, where the caller's array is passed unchanged instead of being wrapped.
                case com.tornevel.R.layout.view_user:
                    return new com.tornevel.databinding.UserViewBinding(bindingComponent, new android.view.View[]{view});
        }
        // This is reached only when no case matched. Null is the only no-match signal, and no
        // exception is thrown.
        return null;
    }
    /**
     * Handles the layouts whose binding is built from several views by passing the caller's array
     * directly to the binding constructor. Only the six layouts that the single-view overload also
     * builds through constructors are listed. Any other id, even one the single-view overload
     * handles such as activity_splash, returns null. The array's contents and length are not
     * checked here.
     */
    ViewDataBinding getDataBinder(android.databinding.DataBindingComponent bindingComponent, android.view.View[] views, int layoutId) {
        // As above, the labels are distinct constants, and every case returns without falling
        // through.
        switch(layoutId) {
                // For example, view_agent_info with an array of two views gives new
                // InfoRowBinding(bindingComponent, views), and that binding receives both views.
                case com.tornevel.R.layout.view_agent_info:
                    return new com.tornevel.databinding.InfoRowBinding(bindingComponent, views);
                case com.tornevel.R.layout.view_agent_profile_info:
                    return new com.tornevel.databinding.ZipCodeFormBinding(bindingComponent, views);
                case com.tornevel.R.layout.view_buying_preference:
                    return new com.tornevel.databinding.SearchCriteriaBinding(bindingComponent, views);
                case com.tornevel.R.layout.view_horizontal_count_picker:
                    return new com.tornevel.databinding.ListingActionsBinding(bindingComponent, views);
                case com.tornevel.R.layout.view_profile_info:
                    return new com.tornevel.databinding.AccountFormBinding(bindingComponent, views);
                case com.tornevel.R.layout.view_user:
                    return new com.tornevel.databinding.UserViewBinding(bindingComponent, views);
        }
        // This is reached for any layout built through bind, and for the 0 that getLayoutId
        // returns for an unknown tag.
        return null;
    }
    /**
     * Maps a tag of the form "layout/<layout name>_0" to the matching R.layout id, so the result
     * can be passed to either getDataBinder overload. The match is exact and case-sensitive.
     * "layout/view_user_0" gives R.layout.view_user, while "layout/view_user_1" or
     * "Layout/view_user_0" falls through and gives 0. Callers treat 0 as the no-match result.
     */
    int getLayoutId(String tag) {
        // A switch on a null String throws NullPointerException, so a null tag is answered with 0
        // first.
        if (tag == null) {
            return 0;
        }
        // A string switch compares by hash and then by equals, so the unsorted order of the cases
        // has no effect on lookup. Each label must appear only once.
        switch(tag) {
            // view_item_feature_simple's tag resolves to its id, and getDataBinder then turns that
            // id into RoomFeatureBinding.
            case "layout/view_item_feature_simple_0":
                return com.tornevel.R.layout.view_item_feature_simple;
            case "layout/view_features_horizontal_list_0":
                return com.tornevel.R.layout.view_features_horizontal_list;
            case "layout/fragment_sellers_tour_0":
                return com.tornevel.R.layout.fragment_sellers_tour;
            case "layout/fragment_confirm_property_0":
                return com.tornevel.R.layout.fragment_confirm_property;
            case "layout/fragment_enter_team_name_0":
                return com.tornevel.R.layout.fragment_enter_team_name;
            case "layout/item_repository_0":
                return com.tornevel.R.layout.item_repository;
            case "layout/activity_user_profile_0":
                return com.tornevel.R.layout.activity_user_profile;
            case "layout/activity_success_0":
                return com.tornevel.R.layout.activity_success;
            case "layout/fragment_our_home_0":
                return com.tornevel.R.layout.fragment_our_home;
            case "layout/fragment_invite_0":
                return com.tornevel.R.layout.fragment_invite;
            case "layout/empty_holder_room_feature_0":
                return com.tornevel.R.layout.empty_holder_room_feature;
            case "layout/activity_sign_in_0":
                return com.tornevel.R.layout.activity_sign_in;
            case "layout/layout_team_notification_0":
                return com.tornevel.R.layout.layout_team_notification;
            case "layout/view_item_add_house_0":
                return com.tornevel.R.layout.view_item_add_house;
            case "layout/layout_creation_team_settings_item_0":
                return com.tornevel.R.layout.layout_creation_team_settings_item;
            case "layout/fragment_dialog_change_pass_0":
                return com.tornevel.R.layout.fragment_dialog_change_pass;
            // The tag for a constructor-built layout returns an id that both getDataBinder
            // overloads accept. View_agent_info gives InfoRowBinding either way.
            case "layout/view_agent_info_0":
                return com.tornevel.R.layout.view_agent_info;
            case "layout/activity_buyers_team_details_0":
                return com.tornevel.R.layout.activity_buyers_team_details;
            case "layout/fragment_buyer_type_0":
                return com.tornevel.R.layout.fragment_buyer_type;
            case "layout/activity_properties_0":
                return com.tornevel.R.layout.activity_properties;
            case "layout/fragment_top_priorities_0":
                return com.tornevel.R.layout.fragment_top_priorities;
            case "layout/fragment_add_amenities_0":
                return com.tornevel.R.layout.fragment_add_amenities;
            case "layout/layout_nav_item_0":
                return com.tornevel.R.layout.layout_nav_item;
            case "layout/fragment_add_homes_0":
                return com.tornevel.R.layout.fragment_add_homes;
            case "layout/view_item_team_invitation_0":
                return com.tornevel.R.layout.view_item_team_invitation;
            case "layout/empty_house_setting_holder_0":
                return com.tornevel.R.layout.empty_house_setting_holder;
            case "layout/view_house_properties_0":
                return com.tornevel.R.layout.view_house_properties;
            case "layout/fragment_role_choice_0":
                return com.tornevel.R.layout.fragment_role_choice;
            case "layout/header_buyers_team_details_0":
                return com.tornevel.R.layout.header_buyers_team_details;
            case "layout/fragment_dialog_reset_passwod_0":
                return com.tornevel.R.layout.fragment_dialog_reset_passwod;
            case "layout/layout_upcoming_tour_list_0":
                return com.tornevel.R.layout.layout_upcoming_tour_list;
            case "layout/activity_create_team_0":
                return com.tornevel.R.layout.activity_create_team;
            case "layout/activity_finish_tour_0":
                return com.tornevel.R.layout.activity_finish_tour;
            case "layout/list_item_house_team_settings_0":
                return com.tornevel.R.layout.list_item_house_team_settings;
            case "layout/activity_tour_date_0":
                return com.tornevel.R.layout.activity_tour_date;
            case "layout/activity_home_details_0":
                return com.tornevel.R.layout.activity_home_details;
            case "layout/view_tour_history_header_0":
                return com.tornevel.R.layout.view_tour_history_header;
            case "layout/list_item_review_photo_0":
                return com.tornevel.R.layout.list_item_review_photo;
            case "layout/view_agent_profile_info_0":
                return com.tornevel.R.layout.view_agent_profile_info;
            case "layout/list_item_note_0":
                return com.tornevel.R.layout.list_item_note;
            case "layout/activity_add_notes_0":
                return com.tornevel.R.layout.activity_add_notes;
            case "layout/activity_sellers_success_0":
                return com.tornevel.R.layout.activity_sellers_success;
            // Another constructor-built layout. The returned id selects UserViewBinding in both
            // getDataBinder overloads.
            case "layout/view_user_0":
                return com.tornevel.R.layout.view_user;
            case "layout/list_item_room_0":
                return com.tornevel.R.layout.list_item_room;
            case "layout/list_item_upcoming_tour_0":
                return com.tornevel.R.layout.list_item_upcoming_tour;
            case "layout/view_empty_tour_history_0":
                return com.tornevel.R.layout.view_empty_tour_history;
            case "layout/empty_holder_review_photos_0":
                return com.tornevel.R.layout.empty_holder_review_photos;
            case "layout/activity_review_photos_0":
                return com.tornevel.R.layout.activity_review_photos;
            case "layout/fragment_tours_room_feedback_0":
                return com.tornevel.R.layout.fragment_tours_room_feedback;
            case "layout/activity_rating_0":
                return com.tornevel.R.layout.activity_rating;
            case "layout/view_amenities_list_0":
                return com.tornevel.R.layout.view_amenities_list;
            case "layout/view_item_toured_user_0":
                return com.tornevel.R.layout.view_item_toured_user;
            case "layout/activity_invite_0":
                return com.tornevel.R.layout.activity_invite;
            case "layout/view_tour_states_0":
                return com.tornevel.R.layout.view_tour_states;
            case "layout/empty_holder_tours_list_0":
                return com.tornevel.R.layout.empty_holder_tours_list;
            case "layout/dialog_fragment_archive_0":
                return com.tornevel.R.layout.dialog_fragment_archive;
            case "layout/activity_add_amenities_0":
                return com.tornevel.R.layout.activity_add_amenities;
            case "layout/fragment_pro_property_type_0":
                return com.tornevel.R.layout.fragment_pro_property_type;
            case "layout/activity_tour_history_0":
                return com.tornevel.R.layout.activity_tour_history;
            case "layout/view_horizontal_count_picker_0":
                return com.tornevel.R.layout.view_horizontal_count_picker;
            case "layout/footer_house_list_0":
                return com.tornevel.R.layout.footer_house_list;
            case "layout/view_item_tour_history_0":
                return com.tornevel.R.layout.view_item_tour_history;
            case "layout/view_profile_info_0":
                return com.tornevel.R.layout.view_profile_info;
            case "layout/list_item_room_feature_0":
                return com.tornevel.R.layout.list_item_room_feature;
            case "layout/view_round_statistic_0":
                return com.tornevel.R.layout.view_round_statistic;
            case "layout/layout_notifications_settings_0":
                return com.tornevel.R.layout.layout_notifications_settings;
            case "layout/view_count_picker_0":
                return com.tornevel.R.layout.view_count_picker;
            case "layout/view_item_team_0":
                return com.tornevel.R.layout.view_item_team;
            case "layout/fragment_budget_range_0":
                return com.tornevel.R.layout.fragment_budget_range;
            case "layout/dialog_fragment_add_photo_0":
                return com.tornevel.R.layout.dialog_fragment_add_photo;
            case "layout/empty_house_holder_0":
                return com.tornevel.R.layout.empty_house_holder;
            case "layout/list_item_members_0":
                return com.tornevel.R.layout.list_item_members;
            case "layout/view_selected_rating_0":
                return com.tornevel.R.layout.view_selected_rating;
            case "layout/fragment_beds_baths_0":
                return com.tornevel.R.layout.fragment_beds_baths;
            case "layout/activity_tour_details_0":
                return com.tornevel.R.layout.activity_tour_details;
            case "layout/fragment_setting_your_profile_0":
                return com.tornevel.R.layout.fragment_setting_your_profile;
            case "layout/view_item_house_0":
                return com.tornevel.R.layout.view_item_house;
            case "layout/fragment_property_type_0":
                return com.tornevel.R.layout.fragment_property_type;
            case "layout/fragment_nice_to_have_0":
                return com.tornevel.R.layout.fragment_nice_to_have;
            case "layout/list_item_invite_0":
                return com.tornevel.R.layout.list_item_invite;
            case "layout/activity_sellers_team_settings_0":
                return com.tornevel.R.layout.activity_sellers_team_settings;
            case "layout/view_counter_0":
                return com.tornevel.R.layout.view_counter;
            case "layout/view_amenities_0":
                return com.tornevel.R.layout.view_amenities;
            case "layout/list_item_setting_members_0":
                return com.tornevel.R.layout.list_item_setting_members;
            case "layout/fragment_team_tutorial_0":
                return com.tornevel.R.layout.fragment_team_tutorial;
            case "layout/fragment_date_picker_0":
                return com.tornevel.R.layout.fragment_date_picker;
            case "layout/activity_registration_0":
                return com.tornevel.R.layout.activity_registration;
            case "layout/fragment_specifications_0":
                return com.tornevel.R.layout.fragment_specifications;
            case "layout/empty_holder_notes_0":
                return com.tornevel.R.layout.empty_holder_notes;
            case "layout/activity_add_houses_0":
                return com.tornevel.R.layout.activity_add_houses;
            case "layout/view_rating_0":
                return com.tornevel.R.layout.view_rating;
            case "layout/fragment_time_picker_0":
                return com.tornevel.R.layout.fragment_time_picker;
            case "layout/activity_splash_0":
                return com.tornevel.R.layout.activity_splash;
            case "layout/view_buying_preference_0":
                return com.tornevel.R.layout.view_buying_preference;
            case "layout/activity_add_priorities_0":
                return com.tornevel.R.layout.activity_add_priorities;
            case "layout/activity_sellers_team_details_0":
                return com.tornevel.R.layout.activity_sellers_team_details;
            case "layout/view_priorities_nicetohaves_0":
                return com.tornevel.R.layout.view_priorities_nicetohaves;
            case "layout/footer_buyers_team_details_0":
                return com.tornevel.R.layout.footer_buyers_team_details;
            case "layout/layout_buyer_type_dialog_0":
                return com.tornevel.R.layout.layout_buyer_type_dialog;
            case "layout/activity_teams_dashboard_0":
                return com.tornevel.R.layout.activity_teams_dashboard;
            case "layout/activity_start_0":
                return com.tornevel.R.layout.activity_start;
            case "layout/fragment_tours_0":
                return com.tornevel.R.layout.fragment_tours;
            case "layout/fragment_listing_tutorial_part_3_0":
                return com.tornevel.R.layout.fragment_listing_tutorial_part_3;
            case "layout/activity_user_type_chooser_0":
                return com.tornevel.R.layout.activity_user_type_chooser;
            case "layout/fragment_creation_team_settings_0":
                return com.tornevel.R.layout.fragment_creation_team_settings;
            case "layout/activity_creation_team_success_0":
                return com.tornevel.R.layout.activity_creation_team_success;
            case "layout/activity_buyers_team_settings_0":
                return com.tornevel.R.layout.activity_buyers_team_settings;
            case "layout/fragment_invite_members_0":
                return com.tornevel.R.layout.fragment_invite_members;
            // Cases sit in no particular order, so a new tag can go anywhere in the switch as long
            // as its string is unique.
            case "layout/layout_priority_0":
                return com.tornevel.R.layout.layout_priority;
        }
        // Unknown tags share this 0 with the null case, so a caller cannot tell a null tag from an
        // unrecognised one by the result.
        return 0;
    }
    /**
     * Looks up the name stored at position id in DataBinderMapper$InnerBrLookup.sKeys. The mapping
     * depends only on array order, so reordering that array changes the name returned for an id.
     */
    String convertBrIdToString(int id) {
        // Ids outside 0 to length minus one return null instead of throwing
        // ArrayIndexOutOfBoundsException. With 48 names, 47 gives "user", while 48 and -1 both
        // give null.
        if (id < 0 || id >= DataBinderMapper$InnerBrLookup.sKeys.length) {
            return null;
        }
        // Inside the range the stored name is returned directly. For example, 0 gives "_all" and 1
        // gives "agent".
        return DataBinderMapper$InnerBrLookup.sKeys[id];
    }
}
