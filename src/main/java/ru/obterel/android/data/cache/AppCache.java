/*
 * Reads and writes the app's small settings in one private SharedPreferences file, with one key
 * per value and the user and chat stored as Gson JSON. Every setter writes through apply(), so the
 * new value can be read at once while the disk write happens later. Unset numbers read as -1 and
 * unset strings as null.
 */
package ru.obterel.android.data.cache;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import com.google.gson.Gson;

import dto.UserDto;
import model.ChatState;

/**
 * The app's small persistent state (cart, city, delivery, payment type, user and chat), kept in
 * SharedPreferences.
 */
public class AppCache {
  private static final String CART_ID = "cart_id";
  private static final String CITY_ID = "city_id";
  private static final String DELIVERY_DATA = "delivery_data";
  private static final String DELIVERY_TYPE = "delivery_type";
  private static final String PAYMENT_TYPE = "payment_type";
  private static final String ONBOARDING_SHOWN = "onboarding_shown";
  private static final String USER = "user";
  private static final String CHAT = "chat";

  private final Context context;
  private final SharedPreferences prefs;
  private final Gson gson = new Gson();

  public AppCache(Context context) {
    this.context = context;
    // Every instance opens this same file by name, so a value written through one instance is seen
    // by the others.
    this.prefs = context.getSharedPreferences("app_cache", Context.MODE_PRIVATE);
  }

  public int getCartId() {
    return prefs.getInt(CART_ID, -1);
  }

  public void setCartId(int cartId) {
    prefs.edit().putInt(CART_ID, cartId).apply();
  }

  /** The token the backend knows the cart by: its id, once one is stored. */
  public String cartToken() {
    int id = getCartId();
    // -1 marks an unset cart: no stored cart gives null, and cart 42 gives "42".
    return id == -1 ? null : String.valueOf(id);
  }

  public int getCityId() {
    return prefs.getInt(CITY_ID, -1);
  }

  public void setCityId(int cityId) {
    prefs.edit().putInt(CITY_ID, cityId).apply();
  }

  /** The delivery data kept for the next delivery calculation, or null. */
  public String deliveryContext() {
    return prefs.getString(DELIVERY_DATA, null);
  }

  public void setDeliveryData(String data) {
    prefs.edit().putString(DELIVERY_DATA, data).apply();
  }

  public String getDeliveryType() {
    return prefs.getString(DELIVERY_TYPE, null);
  }

  public void setDeliveryType(String type) {
    prefs.edit().putString(DELIVERY_TYPE, type).apply();
  }

  public String paymentType() {
    return prefs.getString(PAYMENT_TYPE, null);
  }

  public void setPaymentType(String type) {
    prefs.edit().putString(PAYMENT_TYPE, type).apply();
  }

  public boolean isOnboardingShown() {
    return prefs.getBoolean(ONBOARDING_SHOWN, false);
  }

  public void setOnboardingShown(boolean shown) {
    prefs.edit().putBoolean(ONBOARDING_SHOWN, shown).apply();
  }

  /** True once a city is chosen, so city-bound data (banners, catalog) can be fetched for it. */
  public boolean isCached() {
    // Tests whether the key exists, not its value, so after setCityId(-1) this returns true while
    // getCityId reads -1.
    return prefs.contains(CITY_ID);
  }

  public int getRegionId() {
    return getCityId();
  }

  public String getStoreId() {
    return getDeliveryType();
  }

  public String getAppVersion() {
    try {
      return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
    } catch (PackageManager.NameNotFoundException e) {
      // If the package cannot be found, the caller gets null instead of an exception.
      return null;
    }
  }

  public String getCurrency() {
    return "\u20bd";
  }

  public UserDto getUser() {
    // When nothing has been saved, the stored string is null, and Gson returns null for it.
    return gson.fromJson(prefs.getString(USER, null), UserDto.class);
  }

  public void saveUser(UserDto user) {
    prefs.edit().putString(USER, gson.toJson(user)).apply();
  }

  public ChatState getChat() {
    return gson.fromJson(prefs.getString(CHAT, null), ChatState.class);
  }

  public void save(ChatState chat) {
    // Putting null removes the key, so a later getChat returns null.
    prefs.edit().putString(CHAT, chat == null ? null : gson.toJson(chat)).apply();
  }

  /** Forgets the signed-in user's data: the user, the chat and the payment type. */
  public void clear() {
    // The cart, city, delivery and onboarding entries are left in place and stay for the next
    // user.
    prefs.edit().remove(USER).remove(CHAT).remove(PAYMENT_TYPE).apply();
  }
}
