/*
 * Builds a navigation Screen for each destination in the app, one factory function per screen, by
 * wrapping a fragment constructor or newInstance call in a lambda passed to Screen.create. Callers
 * pick a function, get a Screen back, and hand it to whatever consumes Screen. The functions hold
 * no state and never build a fragment themselves, because construction happens only inside the
 * lambda. The lambda captures arguments by reference, so a List, IntArray or Bundle changed after
 * the call reaches newInstance in its changed state if the lambda runs later.
 */
package ru.obterel.android

import pages.CatalogPagesFragment
import pages.ReferralPromptFragment
import profile.ProfileMenuFragment
import referral.ReferralSystemFragment
import cart.CartItemsFragment
import ru.obterel.android.model.ComboModifierModel
import models.DepartmentInfo
import model.User
import auth.AuthType
import auth.AgreementType
import web.WebPageFragment
import support.SupportFragment
import addresses.AddressFragment
import android.os.Bundle
import promo.PromoFragment
import orderstatus.OrderStatusFragment
import navigation.Screen
import stub.StubFragment
import stories.StoriesFragment
import order.OrderFragment
import ru.obterel.android.feature.address.SelectDeliveryFlowFragment
import ru.obterel.android.feature.address.screen.city.SelectCityFragment
import ru.obterel.android.feature.address.screen.map.SelectAddressOnMapFragment
import ru.obterel.android.feature.bonus.details.BonusDetailsFragment
import ru.obterel.android.feature.bonus.program.BonusProgramFragment
import ru.obterel.android.feature.bonus.registration.RegistrationBonusFragment
import ru.obterel.android.feature.burger.address.SavedAddressesRedesignFragment
import ru.obterel.android.feature.burger.cards.SavedCardsFragment
import ru.obterel.android.feature.burger.departments.DepartmentsInfoFlowFragment
import ru.obterel.android.feature.burger.departments.DepartmentsListFragment
import ru.obterel.android.feature.burger.departments.DepartmentsMapFragment
import ru.obterel.android.feature.cart.confirmation.CartConfirmationFragment
import ru.obterel.android.feature.cart.confirmation.PaymentTypesFragment
import ru.obterel.android.feature.cart.delivery.CartDeliveryFragment
import ru.obterel.android.feature.catalog.screens.home.HomeFragment
import ru.obterel.android.feature.catalog.screens.item.dialog.SelectorOfComboMenuItemsFragment
import ru.obterel.android.feature.catalog.stories.BannerPagerFragment
import ru.obterel.android.feature.chat.MessagesFragment
import ru.obterel.android.feature.common.agreement.AgreementFragment
import ru.obterel.android.feature.courier.CourierPositionFragment
import ru.obterel.android.feature.launch.LaunchFragment
import ru.obterel.android.feature.login.LoginFromCartFragment
import ru.obterel.android.feature.login.sms.SmsFragment
import ru.obterel.android.feature.order.current.OrderFragmentRemake
import ru.obterel.android.feature.order.finished.FinishedOrderFragment
import ru.obterel.android.feature.order.history.OrdersHistoryFragment
import ru.obterel.android.feature.order.tips.TipsReceiptFragment
import ru.obterel.android.feature.profile.EditProfileFlowFragment

/**
 * Holds no fields, and each function only returns the result of Screen.create, so calls can be
 * made in any order.
 */
object AppScreens {
    fun launch(): Screen = Screen.create { LaunchFragment() }
    /**
     * Both ids default to null, so home() passes null for each to HomeFragment.newInstance, and
     * that method decides what a missing id means.
     */
    fun home(categoryId: Int? = null, productId: Int? = null): Screen =
        Screen.create { HomeFragment.newInstance(categoryId, productId) }
    /**
     * Takes the same pair as orderRemake and ordersHistory, but only here are there defaults, so
     * order() forwards null and false.
     */
    fun order(orderId: Int? = null, isNewOrder: Boolean = false): Screen =
        Screen.create { OrderFragment.newInstance(orderId, isNewOrder) }
    /**
     * orderRemake and ordersHistory have no defaults, so callers must supply both values, even
     * when orderId is null.
     */
    fun orderRemake(orderId: Int?, isNewOrder: Boolean): Screen =
        Screen.create { OrderFragmentRemake.newInstance(orderId, isNewOrder) }
    fun ordersHistory(orderId: Int?, isNewOrder: Boolean): Screen =
        Screen.create { OrdersHistoryFragment.newInstance(orderId, isNewOrder) }
    fun profileMenu(hasReferralProgram: Boolean, hasBonusProgram: Boolean): Screen =
        Screen.create { ProfileMenuFragment.newInstance(hasReferralProgram, hasBonusProgram) }
    fun referralPrompt(isAfterRegistration: Boolean = false): Screen =
        Screen.create { ReferralPromptFragment.newInstance(isAfterRegistration) }
    fun editProfile(): Screen = Screen.create { EditProfileFlowFragment() }
    fun bonusDetails(isAfterRegistration: Boolean): Screen =
        Screen.create { BonusDetailsFragment.newInstance(isAfterRegistration) }
    fun bonusProgram(): Screen = Screen.create { BonusProgramFragment() }
    fun registrationBonus(): Screen = Screen.create { RegistrationBonusFragment.newInstance() }
    /**
     * A null currentCityId is forwarded unchanged rather than replaced here.
     */
    fun selectCity(currentCityId: Int?): Screen =
        Screen.create { SelectCityFragment.newInstance(currentCityId) }
    /**
     * The second newInstance argument is always false, so every agreement screen built by this
     * object has that flag off.
     */
    fun agreement(pageType: AgreementType): Screen =
        Screen.create { AgreementFragment.newInstance(pageType, false) }
    /**
     * Same as agreement with a fixed AgreementType. Keep these two in step with agreement if its fixed
     * second argument changes.
     */
    fun privacyPolicy(): Screen = Screen.create { AgreementFragment.newInstance(AgreementType.PRIVATE_POLICY, false) }
    fun publicOffer(): Screen = Screen.create { AgreementFragment.newInstance(AgreementType.PUBLIC_OFFER, false) }
    fun referralSystem(referralSystem: User.ReferralSystem): Screen =
        Screen.create { ReferralSystemFragment.newInstance(referralSystem) }
    fun support(): Screen = Screen.create { SupportFragment.newInstance() }
    /**
     * A null authType falls back to AuthType.SMS.ordinal, so sms(phone, false, null) matches an
     * explicit call with that ordinal; an ordinal follows declaration order, so reordering the
     * AuthType constants changes the int sent by both this fallback and callers.
     */
    fun sms(phone: String?, showNavBar: Boolean, authType: Int?): Screen =
        Screen.create { SmsFragment.newInstance(phone, showNavBar, authType ?: AuthType.SMS.ordinal) }
    fun loginFromCart(showNavBar: Boolean, canSkip: Boolean): Screen =
        Screen.create { LoginFromCartFragment.newInstance(showNavBar, canSkip) }
    /**
     * The defaults differ: citiesWasShown is true while the other two are false, so a call with no
     * arguments passes false, false, true in that order.
     */
    fun selectAddressOnMap(
        canBack: Boolean = false,
        checkStopList: Boolean = false,
        citiesWasShown: Boolean = true,
    ): Screen =
        Screen.create { SelectAddressOnMapFragment.newInstance(canBack, checkStopList, citiesWasShown) }
    fun selectDeliveryFlow(canBack: Boolean = false): Screen =
        Screen.create { SelectDeliveryFlowFragment.newInstance(canBack) }
    /**
     * The caller's list instance and title are forwarded without a copy being made here.
     */
    fun comboMenuSelector(models: List<ComboModifierModel>, groupTitle: String): Screen =
        Screen.create { SelectorOfComboMenuItemsFragment.newInstance(models, groupTitle) }
    fun departmentsInfo(): Screen = Screen.create { DepartmentsInfoFlowFragment() }
    fun cartItems(): Screen = Screen.create { CartItemsFragment() }
    fun cartDelivery(): Screen = Screen.create { CartDeliveryFragment() }
    fun cartConfirmation(): Screen = Screen.create { CartConfirmationFragment() }
    fun paymentTypes(): Screen = Screen.create { PaymentTypesFragment() }
    /**
     * Both page arguments default to null, while bannerPager takes the same pair but requires them
     * to be passed explicitly.
     */
    fun catalogPages(pageId: Int? = null, pageIdArray: IntArray? = null): Screen =
        Screen.create { CatalogPagesFragment.newInstance(pageId, pageIdArray) }
    fun webPage(serviceUrl: String): Screen = Screen.create { WebPageFragment.newInstance(serviceUrl) }
    fun messages(): Screen = Screen.create { MessagesFragment() }
    /**
     * origin() opens AddressFragment with no arguments.
     */
    fun origin(): Screen = Screen.create { AddressFragment() }
    fun promo(): Screen = Screen.create { PromoFragment() }
    /**
     * Only screen is required; showNavBar defaults to true, canSkip to false and sourceScreen to
     * an empty string, and all four are forwarded in declaration order.
     */
    fun stories(
        screen: String,
        showNavBar: Boolean = true,
        canSkip: Boolean = false,
        sourceScreen: String = "",
    ): Screen =
        Screen.create { StoriesFragment.newInstance(screen, showNavBar, canSkip, sourceScreen) }
    fun bannerPager(pageId: Int?, pageIdArray: IntArray?): Screen =
        Screen.create { BannerPagerFragment.newInstance(pageId, pageIdArray) }
    fun orderStatus(orderNumber: String): Screen =
        Screen.create { OrderStatusFragment.newInstance(orderNumber) }
    /**
     * The boolean comes before orderNumber both here and in the newInstance call, so the two
     * orders must change together.
     */
    fun courierPosition(isUseYandexMap: Boolean, orderNumber: String): Screen =
        Screen.create { CourierPositionFragment.newInstance(isUseYandexMap, orderNumber) }
    fun savedCards(): Screen = Screen.create { SavedCardsFragment() }
    fun savedAddresses(): Screen = Screen.create { SavedAddressesRedesignFragment() }
    /**
     * Every parameter is optional, so mainTabs() forwards null for navigation, the three ids and
     * the bundle, and false for isNewOrder.
     */
    fun mainTabs(
        navigation: MainActivity.Navigation? = null,
        orderId: Int? = null,
        categoryId: Int? = null,
        productId: Int? = null,
        feedbackBundle: Bundle? = null,
        isNewOrder: Boolean = false
    ): Screen = Screen.create {
        // Arguments follow the parameter order; orderId, categoryId and productId are all Int?, so
        // swapping any two of them would still compile.
        MainTabsFragment.newInstance(navigation, orderId, categoryId, productId, feedbackBundle, isNewOrder)
    }
    fun stub(): Screen = Screen.create { StubFragment() }
    /**
     * Unlike order and orderRemake, tipsReceipt and finishedOrder require a non-null orderId.
     */
    fun tipsReceipt(orderId: Int): Screen =
        Screen.create { TipsReceiptFragment.newInstance(orderId) }
    fun finishedOrder(orderId: Int): Screen =
        Screen.create { FinishedOrderFragment.newInstance(orderId) }
    /**
     * Both department screens take the same list type and pass it straight through, so one loaded
     * list can feed both the list view and the map view.
     */
    fun departmentsList(departments: List<DepartmentInfo>): Screen =
        Screen.create { DepartmentsListFragment.newInstance(departments) }
    fun departmentsMap(departments: List<DepartmentInfo>): Screen =
        Screen.create { DepartmentsMapFragment.newInstance(departments) }
}
