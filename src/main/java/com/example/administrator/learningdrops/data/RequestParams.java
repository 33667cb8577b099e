/*
 * Builds the JSON request bodies the app sends, with one static factory per request shape; each
 * call creates a new JSONObject and fills it under fixed key names from its arguments. No state is
 * shared between calls and no call order is required, and the caller owns the returned object.
 * Boxed arguments go through JSONObject.put(String, Object), so a null argument leaves its key out
 * of the result instead of writing a JSON null. A JSONException, which put raises for a NaN or
 * infinite Double, is caught and printed; the method then returns the object holding only the keys
 * put before the failing one.
 */
package com.example.administrator.learningdrops.data;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 请求参数
 */

public class RequestParams {

    /**
     * Takes no arguments and writes the literal 2 under "id" through the int overload of put, so
     * the result is {"id":2} whatever the caller's state.
     */
    public static JSONObject idOnly() {
        JSONObject json = new JSONObject();
        try {
            json.put("id", 2);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * Wraps a single user id: userIdOnly(7) gives {"userId":7}, while userIdOnly(null) gives an
     * empty object because the null put removes the key.
     */
    public static JSONObject userIdOnly(Integer id) {
        JSONObject params = new JSONObject();
        try {
            params.put("userId", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return params;
    }

    /**
     * Payment body in which money is the only Double, so it is the one put here that can throw.
     * payment(3, Double.NaN, 1) prints the stack trace and returns {"userId":3}, because "method"
     * is never reached.
     */
    public static JSONObject payment(Integer id, Double money, Integer method) {
        JSONObject json = new JSONObject();
        try {
            json.put("userId", id);
            json.put("money", money);
            json.put("method", method);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * Extends the payment body with a bank record id and a third-party account string. The same
     * NaN rule for money applies, and a failure there also drops method, userBankId and
     * thirdPartyAccount, which come after it.
     */
    public static JSONObject paymentBank(Integer id, Double money, Integer method, Integer userBankId, String thirdPartyAccount) {
        JSONObject json = new JSONObject();
        try {
            json.put("userId", id);
            json.put("money", money);
            json.put("method", method);
            json.put("userBankId", userBankId);
            json.put("thirdPartyAccount", thirdPartyAccount);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * Pairs a course with a user; either id may be null to drop that key, e.g. courseUser(12,
     * null) gives {"courseId":12}.
     */
    public static JSONObject courseUser(Integer courseId, Integer userId) {
        JSONObject params = new JSONObject();
        try {
            params.put("courseId", courseId);
            params.put("userId", userId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return params;
    }

    /**
     * Sends the position as curLng and then curLat, the two Doubles that can throw. A NaN
     * longitude therefore leaves curLat out as well, while a null coordinate is only omitted and
     * the next put still runs.
     */
    public static JSONObject location(Integer agencyId, Integer userId, Double curLng, Double curLat) {
        JSONObject params = new JSONObject();
        try {
            params.put("agencyId", agencyId);
            params.put("userId", userId);
            params.put("curLng", curLng);
            params.put("curLat", curLat);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return params;
    }

    /**
     * Paged query for one course; pageNo and pageSize are sent exactly as given, with no default
     * or range check applied here.
     */
    public static JSONObject coursePage(Integer courseId, Integer pageNo, Integer pageSize) {
        JSONObject params = new JSONObject();
        try {
            params.put("courseId", courseId);
            params.put("pageNo", pageNo);
            params.put("pageSize", pageSize);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return params;
    }

    /**
     * Paged list for a user filtered by type, using the same paging pair as coursePage plus userId
     * and type.
     */
    public static JSONObject typePage(Integer userId, Integer type, Integer pageNo, Integer pageSize) {
        JSONObject params = new JSONObject();
        try {
            params.put("userId", userId);
            params.put("type", type);
            params.put("pageNo", pageNo);
            params.put("pageSize", pageSize);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return params;
    }

    /**
     * Paged message query with status and msgType filters; passing null for a filter leaves that
     * key out instead of sending an empty value.
     */
    public static JSONObject statusMsgPage(Integer userId, Integer pageNo, Integer pageSize, Integer status, Integer msgType) {
        JSONObject json = new JSONObject();
        try {
            json.put("userId", userId);
            json.put("pageNo", pageNo);
            json.put("pageSize", pageSize);
            json.put("status", status);
            json.put("msgType", msgType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * Order body holding the commodity, its type, format, coupon, payment method and quantity.
     * Nothing is validated, so a zero or negative commodityNum is sent unchanged.
     */
    public static JSONObject commodityOrder(Integer userId, Integer commodityId, Integer commodityType,
                                            Integer formatId, Integer couponId, Integer payMethod, Integer commodityNum) {
        JSONObject params = new JSONObject();
        try {
            params.put("userId", userId);
            params.put("commodityId", commodityId);
            params.put("commodityType", commodityType);
            params.put("formatId", formatId);
            params.put("couponId", couponId);
            params.put("payMethod", payMethod);
            params.put("commodityNum", commodityNum);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return params;
    }

    /**
     * Rating body for an order. desc is put as a string, so an empty string is sent as "" while
     * null removes the key.
     */
    public static JSONObject orderScore(Integer userId, Integer orderId, Integer score, String desc) {
        JSONObject json = new JSONObject();
        try {
            json.put("userId", userId);
            json.put("orderId", orderId);
            json.put("score", score);
            json.put("desc", desc);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * Order list filter in which the parameter userId1 is written under the key "userId".
     * startTime and endTime are passed through as strings without parsing.
     */
    public static JSONObject orderList(Integer userId1, Integer status, Integer orderType,
                                       String startTime, String endTime, Integer pageNo, Integer pageSize) {
        JSONObject params = new JSONObject();
        try {
            params.put("userId", userId1);
            params.put("status", status);
            params.put("orderType", orderType);
            params.put("startTime", startTime);
            params.put("endTime", endTime);
            params.put("pageNo", pageNo);
            params.put("pageSize", pageSize);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return params;
    }

    /**
     * Same filter shape as orderList, but with "type" instead of "orderType" and an extra
     * agencyId. The puts run in a different order from the parameters, which does not change which
     * keys end up in the object.
     */
    public static JSONObject agencyOrderList(Integer userId1, Integer type, Integer status,
                                             String startTime, String endTime, Integer pageNo, Integer pageSize, Integer agencyId) {
        JSONObject params = new JSONObject();
        try {
            params.put("userId", userId1);
            params.put("status", status);
            params.put("type", type);
            params.put("pageNo", pageNo);
            params.put("pageSize", pageSize);
            params.put("startTime", startTime);
            params.put("endTime", endTime);
            params.put("agencyId", agencyId);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return params;
    }

    /**
     * Bank card body in which the argument bankCode is stored under the key "bankCard", not
     * "bankCode"; renaming either side means keeping that key as it is.
     */
    public static JSONObject bankCard(Integer userId, Integer userBankId, Integer bankId, String bankCode, String openName, String openRow) {
        JSONObject json = new JSONObject();
        try {
            json.put("userBankId", userBankId);
            json.put("bankCard", bankCode);
            json.put("bankId", bankId);
            json.put("openName", openName);
            json.put("openRow", openRow);
            json.put("userId", userId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * Advisory body whose parameters map to renamed keys: sourceId becomes "advisoryId" and type
     * becomes "advisoryType". The name, phone, title, desc and userId fields keep their own names.
     */
    public static JSONObject advisory(Integer type, Integer sourceId, Integer userId, String fullName
            , String title, String phone, String desc) {
        JSONObject json = new JSONObject();
        try {
            json.put("advisoryId", sourceId);
            json.put("advisoryType", type);
            json.put("fullName", fullName);
            json.put("phone", phone);
            json.put("title", title);
            json.put("desc", desc);
            json.put("userId", userId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * Coupon request that ties a user and a coupon to a phone string, sent as given.
     */
    public static JSONObject couponPhone(Integer userId, Integer couponId, String phone) {
        JSONObject json = new JSONObject();
        try {
            json.put("userId", userId);
            json.put("couponId", couponId);
            json.put("phone", phone);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * Paged city-scoped listing: typeCode, cityName and order are strings, while cityCode and
     * countyCode are integers. All of them are passed through unchanged.
     */
    public static JSONObject cityPage(Integer pageNo, Integer pageSize, String typeCode, Integer cityCode, Integer countyCode, String cityName, String order) {
        JSONObject json = new JSONObject();
        try {
            json.put("pageNo", pageNo);
            json.put("pageSize", pageSize);
            json.put("typeCode", typeCode);
            json.put("cityCode", cityCode);
            json.put("countyCode", countyCode);
            json.put("cityName", cityName);
            json.put("order", order);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * Convenience form of searchAgencyUser that passes null for userId, so the result carries no
     * "userId" key; all other arguments are forwarded in the same positions.
     */
    public static JSONObject searchAgency(Integer pageNo, Integer pageSize, String typeCode, Integer cityCode,
                                          String cityName, Integer countyCode, Double curLng, Double curLat, String order, Integer agencyId, String keywork) {
        return searchAgencyUser(pageNo, pageSize, typeCode, cityCode, cityName, countyCode, curLng, curLat, order, agencyId, keywork, null);
    }

    /**
     * Full agency search body with up to twelve keys, and the search text goes under "keywork". A
     * NaN curLng or curLat stops the sequence there, dropping agencyId, order, keywork and userId,
     * which are put afterwards.
     */
    public static JSONObject searchAgencyUser(Integer pageNo, Integer pageSize, String typeCode, Integer cityCode,
                                              String cityName, Integer countyCode, Double curLng, Double curLat, String order, Integer agencyId, String keywork, Integer userId) {
        JSONObject json = new JSONObject();
        try {
            json.put("pageNo", pageNo);
            json.put("pageSize", pageSize);
            json.put("typeCode", typeCode);
            json.put("cityCode", cityCode);
            json.put("countyCode", countyCode);
            json.put("cityName", cityName);
            json.put("curLng", curLng);
            json.put("curLat", curLat);
            json.put("agencyId", agencyId);
            json.put("order", order);
            json.put("keywork", keywork);
            json.put("userId", userId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * Same as searchAgency but without agencyId. It forwards to searchUser with a null userId, so
     * no "userId" key is sent.
     */
    public static JSONObject search(Integer pageNo, Integer pageSize, String typeCode, Integer cityCode,
                                    String cityName, Integer countyCode, Double curLng, Double curLat, String order, String keywork) {
        return searchUser(pageNo, pageSize, typeCode, cityCode, cityName, countyCode, curLng, curLat, order, keywork, null);
    }

    /**
     * Search body with the same key set as searchAgencyUser minus agencyId. The same early stop on
     * a non-finite coordinate applies, which here drops order, keywork and userId.
     */
    public static JSONObject searchUser(Integer pageNo, Integer pageSize, String typeCode, Integer cityCode,
                                        String cityName, Integer countyCode, Double curLng, Double curLat, String order, String keywork, Integer userId) {
        JSONObject json = new JSONObject();
        try {
            json.put("pageNo", pageNo);
            json.put("pageSize", pageSize);
            json.put("typeCode", typeCode);
            json.put("cityCode", cityCode);
            json.put("countyCode", countyCode);
            json.put("cityName", cityName);
            json.put("curLng", curLng);
            json.put("curLat", curLat);
            json.put("order", order);
            json.put("keywork", keywork);
            json.put("userId", userId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * Trial-course request carrying the applicant's fullName, phone and the free-text tryDesc
     * alongside the course and user ids.
     */
    public static JSONObject tryCourse(Integer courseId, Integer userId, String fullName, String phone, String tryDesc) {
        JSONObject json = new JSONObject();
        try {
            json.put("courseId", courseId);
            json.put("userId", userId);
            json.put("fullName", fullName);
            json.put("phone", phone);
            json.put("tryDesc", tryDesc);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * Takes the message ids as one string, sent unsplit under "messageIds". messageIdsByUser sends
     * the same key with an Integer, so the JSON value is a string here and a number there.
     */
    public static JSONObject messageIds(Integer userId, String messageIds) {
        JSONObject json = new JSONObject();
        try {
            json.put("userId", userId);
            json.put("messageIds", messageIds);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * Agency time query built from a start time string and a day count. dayNum is not
     * range-checked, so a zero or negative count is sent unchanged.
     */
    public static JSONObject agencyTime(Integer agencyId, String timeStart, Integer dayNum) {
        JSONObject json = new JSONObject();
        try {
            json.put("agencyId", agencyId);
            json.put("timeStart", timeStart);
            json.put("dayNum", dayNum);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * Contact record body in which sex, age and typeId are integers and the rest are strings;
     * userId is put last although it is the first parameter.
     */
    public static JSONObject contact(Integer userId, String contactName, Integer sex, String phone, String address, Integer age, Integer typeId) {
        JSONObject json = new JSONObject();
        try {
            json.put("contactName", contactName);
            json.put("sex", sex);
            json.put("phone", phone);
            json.put("address", address);
            json.put("age", age);
            json.put("typeId", typeId);
            json.put("userId", userId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * Generic key/value body: the caller's key and value go under the literal keys "key" and
     * "value", not as a field named by key. For example, keyValue(4, "nickName", "abc") gives
     * {"userId":4,"key":"nickName","value":"abc"}.
     */
    public static JSONObject keyValue(Integer userId, String key, String value) {
        JSONObject json = new JSONObject();
        try {
            json.put("userId", userId);
            json.put("key", key);
            json.put("value", value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * Real-name verification body with identity fields, address parts and an SMS code. Nothing is
     * checked here, so an empty idCard is sent as "".
     */
    public static JSONObject realNameAuth(Integer userId, String realName, String idCard, String address,
                                          String province, String city, String county, String smsCode) {
        JSONObject json = new JSONObject();
        try {
            json.put("userId", userId);
            json.put("address", address);
            json.put("idCard", idCard);
            json.put("realName", realName);
            json.put("province", province);
            json.put("city", city);
            json.put("county", county);
            json.put("smsCode", smsCode);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * Single string under "code"; a null argument yields an empty object.
     */
    public static JSONObject code(String code) {
        JSONObject json = new JSONObject();
        try {
            json.put("code", code);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * Type lookup keyed by superTypeCode, with cascade passed through as an integer.
     */
    public static JSONObject superType(String superTypeCode, Integer cascade) {
        JSONObject json = new JSONObject();
        try {
            json.put("superTypeCode", superTypeCode);
            json.put("cascade", cascade);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * Login body with phone and password sent as given; null for either leaves that key out.
     */
    public static JSONObject login(String phone, String password) {
        JSONObject json = new JSONObject();
        try {
            json.put("phone", phone);
            json.put("password", password);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * SMS send body. userId may be null, which leaves it out, so sendSms(p, t, null) carries only
     * toPhone and templateCode.
     */
    public static JSONObject sendSms(String toPhone, String templateCode, Integer userId) {
        JSONObject json = new JSONObject();
        try {
            json.put("toPhone", toPhone);
            json.put("templateCode", templateCode);
            json.put("userId", userId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * Verification body that sends the code under "smsCode" and reuses the "templateCode" key that
     * sendSms writes.
     */
    public static JSONObject verifySms(String phone, String smsCode, String templateCode) {
        JSONObject json = new JSONObject();
        try {
            json.put("phone", phone);
            json.put("smsCode", smsCode);
            json.put("templateCode", templateCode);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * Account binding body made of phone, password, openId and bindType, each omitted when null.
     */
    public static JSONObject bind(String phone, String password, String openId, Integer bindType) {
        JSONObject json = new JSONObject();
        try {
            json.put("phone", phone);
            json.put("password", password);
            json.put("openId", openId);
            json.put("bindType", bindType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * Registration-with-binding body that adds smsCode to the keys that bind sends.
     */
    public static JSONObject registerBind(String phone, String password, String smsCode, String openId, Integer bindType) {
        JSONObject json = new JSONObject();
        try {
            json.put("phone", phone);
            json.put("smsCode", smsCode);
            json.put("password", password);
            json.put("sourceId", null);
            json.put("openId", openId);
            json.put("bindType", bindType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * Takes no arguments and writes the literal 0 under "platform" through the int overload of
     * put.
     */
    public static JSONObject platform() {
        JSONObject json = new JSONObject();
        try {
            json.put("platform", 0);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * Produces the same single-key object as userIdOnly for the same argument.
     */
    public static JSONObject userIdOnly2(Integer userId) {
        JSONObject json = new JSONObject();
        try {
            json.put("userId", userId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * Identifies one bank record of a user with the pair userId and userBankId.
     */
    public static JSONObject userBank(Integer userId, Integer userBankId) {
        JSONObject json = new JSONObject();
        try {
            json.put("userId", userId);
            json.put("userBankId", userBankId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * Sends collectId, userId and type as given; a null for any of them drops that key.
     */
    public static JSONObject collect(Integer collectId, Integer userId, Integer type) {
        JSONObject json = new JSONObject();
        try {
            json.put("collectId", collectId);
            json.put("userId", userId);
            json.put("type", type);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * Paged query for a user filtered by level.
     */
    public static JSONObject level(Integer userId, Integer level, Integer pageNo, Integer pageSize) {
        JSONObject json = new JSONObject();
        try {
            json.put("userId", userId);
            json.put("level", level);
            json.put("pageNo", pageNo);
            json.put("pageSize", pageSize);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * Paged query with both type and source filters; source is put last, after the paging pair.
     */
    public static JSONObject sourcePage(Integer userId, Integer type, Integer source, Integer pageNo, Integer pageSize) {
        JSONObject json = new JSONObject();
        try {
            json.put("userId", userId);
            json.put("type", type);
            json.put("pageNo", pageNo);
            json.put("pageSize", pageSize);
            json.put("source", source);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * Agency-side order filter with the same keys as orderList, except that agencyId takes the
     * place of userId.
     */
    public static JSONObject agencyOrders(Integer agencyId, Integer status, Integer orderType,
                                          String startTime, String endTime, Integer pageNo, Integer pageSize) {
        JSONObject json = new JSONObject();
        try {
            json.put("agencyId", agencyId);
            json.put("status", status);
            json.put("orderType", orderType);
            json.put("startTime", startTime);
            json.put("endTime", endTime);
            json.put("pageNo", pageNo);
            json.put("pageSize", pageSize);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * Attaches the free-text applyMsg to an order for a user.
     */
    public static JSONObject applyMsg(Integer userId, Integer orderId, String applyMsg) {
        JSONObject json = new JSONObject();
        try {
            json.put("userId", userId);
            json.put("orderId", orderId);
            json.put("applyMsg", applyMsg);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * User id paired with a free-text message under "msg".
     */
    public static JSONObject msg(Integer userId, String msg) {
        JSONObject json = new JSONObject();
        try {
            json.put("userId", userId);
            json.put("msg", msg);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * Carries only the bank record id, with no userId, unlike userBank.
     */
    public static JSONObject userBankIdOnly(Integer userBankId) {
        JSONObject json = new JSONObject();
        try {
            json.put("userBankId", userBankId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * Integer form of the "messageIds" body; see messageIds for the string form.
     */
    public static JSONObject messageIdsByUser(Integer userId, Integer messageIds) {
        JSONObject json = new JSONObject();
        try {
            json.put("userId", userId);
            json.put("messageIds", messageIds);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * Plain user paging that produces the same keys as userPage.
     */
    public static JSONObject page(Integer userId, Integer pageNo, Integer pageSize) {
        JSONObject json = new JSONObject();
        try {
            json.put("userId", userId);
            json.put("pageNo", pageNo);
            json.put("pageSize", pageSize);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * Paged query filtered by evaluate. pageSize is put before pageNo, which does not affect the
     * keys produced.
     */
    public static JSONObject evaluate(Integer userId, Integer evaluate, Integer pageNo, Integer pageSize) {
        JSONObject json = new JSONObject();
        try {
            json.put("userId", userId);
            json.put("evaluate", evaluate);
            json.put("pageSize", pageSize);
            json.put("pageNo", pageNo);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * Cart item body that writes the commodity type under "type", whereas commodityOrder uses
     * "commodityType" for the same kind of value.
     */
    public static JSONObject cart(Integer userId, Integer commodityId, Integer type, Integer formatId, Integer commodityNum) {
        JSONObject json = new JSONObject();
        try {
            json.put("userId", userId);
            json.put("commodityId", commodityId);
            json.put("type", type);
            json.put("formatId", formatId);
            json.put("commodityNum", commodityNum);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * Produces the same single-key object as userIdOnly for the same argument.
     */
    public static JSONObject userIdOnly3(Integer userId) {
        JSONObject json = new JSONObject();
        try {
            json.put("userId", userId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * Pairs a user with an agency; a null agencyId leaves only "userId".
     */
    public static JSONObject agency(Integer userId, Integer agencyId) {
        JSONObject json = new JSONObject();
        try {
            json.put("userId", userId);
            json.put("agencyId", agencyId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * Order reference for a user that also carries the orderType.
     */
    public static JSONObject orderType(Integer userId, Integer orderId, Integer orderType) {
        JSONObject json = new JSONObject();
        try {
            json.put("userId", userId);
            json.put("orderId", orderId);
            json.put("orderType", orderType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * Paged list scoped to both a user and an agency.
     */
    public static JSONObject agencyPage(Integer userId, Integer agencyId, Integer pageNo, Integer pageSize) {
        JSONObject json = new JSONObject();
        try {
            json.put("userId", userId);
            json.put("agencyId", agencyId);
            json.put("pageNo", pageNo);
            json.put("pageSize", pageSize);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * Produces the same single-key object as userIdOnly for the same argument.
     */
    public static JSONObject userIdOnly4(Integer userId) {
        JSONObject json = new JSONObject();
        try {
            json.put("userId", userId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * Pairs an activity with a user.
     */
    public static JSONObject activity(Integer activityId, Integer userId) {
        JSONObject json = new JSONObject();
        try {
            json.put("activityId", activityId);
            json.put("userId", userId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * Paged list for an agency, with no user id in the body.
     */
    public static JSONObject agencyPageList(Integer agencyId, Integer pageNo, Integer pageSize) {
        JSONObject json = new JSONObject();
        try {
            json.put("agencyId", agencyId);
            json.put("pageNo", pageNo);
            json.put("pageSize", pageSize);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * Paged list filtered by status; statusMsgPage sends these same keys plus msgType.
     */
    public static JSONObject statusPage(Integer userId, Integer status, Integer pageNo, Integer pageSize) {
        JSONObject json = new JSONObject();
        try {
            json.put("userId", userId);
            json.put("status", status);
            json.put("pageNo", pageNo);
            json.put("pageSize", pageSize);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * Produces the same single-key object as userIdOnly for the same argument.
     */
    public static JSONObject userIdOnly5(Integer userId) {
        JSONObject json = new JSONObject();
        try {
            json.put("userId", userId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * Produces the same two keys as userOrder, userId and orderId.
     */
    public static JSONObject orderUser(Integer userId, Integer orderId) {
        JSONObject json = new JSONObject();
        try {
            json.put("userId", userId);
            json.put("orderId", orderId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * Paged list selected by typeId, with no user id in the body.
     */
    public static JSONObject typeIdPage(Integer typeId, Integer pageNo, Integer pageSize) {
        JSONObject json = new JSONObject();
        try {
            json.put("typeId", typeId);
            json.put("pageNo", pageNo);
            json.put("pageSize", pageSize);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * Produces the same single-key object as userIdOnly for the same argument.
     */
    public static JSONObject userIdOnly6(Integer userId) {
        JSONObject json = new JSONObject();
        try {
            json.put("userId", userId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * Produces the same two keys as orderUser.
     */
    public static JSONObject userOrder(Integer userId, Integer orderId) {
        JSONObject json = new JSONObject();
        try {
            json.put("userId", userId);
            json.put("orderId", orderId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * Plain user paging with userId, pageNo and pageSize.
     */
    public static JSONObject userPage(Integer userId, Integer pageNo, Integer pageSize) {
        JSONObject json = new JSONObject();
        try {
            json.put("userId", userId);
            json.put("pageNo", pageNo);
            json.put("pageSize", pageSize);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * Produces the same single-key object as userIdOnly for the same argument.
     */
    public static JSONObject userIdParams(Integer userId) {
        JSONObject json = new JSONObject();
        try {
            json.put("userId", userId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * Pairs a user with a tryId; tryUser2 produces the same keys.
     */
    public static JSONObject tryUser(Integer userId, Integer tryId) {
        JSONObject json = new JSONObject();
        try {
            json.put("userId", userId);
            json.put("tryId", tryId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * Produces the same single-key object as userIdOnly for the same argument.
     */
    public static JSONObject userIdOnly7(Integer userId) {
        JSONObject json = new JSONObject();
        try {
            json.put("userId", userId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * Produces the same keys as tryUser for the same arguments.
     */
    public static JSONObject tryUser2(Integer userId, Integer tryId) {
        JSONObject json = new JSONObject();
        try {
            json.put("userId", userId);
            json.put("tryId", tryId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * Single newsId; a null argument yields an empty object.
     */
    public static JSONObject newsId(Integer newsId) {
        JSONObject json = new JSONObject();
        try {
            json.put("newsId", newsId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * Pay request for an existing order that adds "tradeType" only in one case. payOrder(10, 1)
     * gives orderId, payMethod and tradeType "APP", while payOrder(10, 2) gives just orderId and
     * payMethod.
     */
    public static JSONObject payOrder(Integer orderId, Integer payMethod) {
        JSONObject json = new JSONObject();
        try {
            json.put("orderId", orderId);
            json.put("payMethod", payMethod);
            // pay method 1 also needs the trade type
            if (payMethod != null && payMethod == 1) {
                // The null check runs first because comparing a null Integer with 1 would unbox it
                // and throw NullPointerException, which the JSONException catch does not handle. A
                // null payMethod also drops the payMethod key, so the result is only
                // {"orderId":...}.
                json.put("tradeType", "APP");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * Single orderId, used where the order alone identifies the request.
     */
    public static JSONObject orderIdOnly(Integer orderId) {
        JSONObject json = new JSONObject();
        try {
            json.put("orderId", orderId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * Pairs a user with a coupon id.
     */
    public static JSONObject couponUser(Integer userId, Integer couponId) {
        JSONObject json = new JSONObject();
        try {
            json.put("userId", userId);
            json.put("couponId", couponId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * Produces the same single-key object as userIdOnly for the same argument.
     */
    public static JSONObject userIdOnly8(Integer userId) {
        JSONObject json = new JSONObject();
        try {
            json.put("userId", userId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

}
