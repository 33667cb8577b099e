/*
 * Maps small integer ids to the extra and argument key strings shared by the framework's
 * activities and fragments.
 */
package com.example.administrator.shawbeframe.core;

/**
 * 参数名。
 */
public class BundleKeys {
    /**
     * 获取参数值。
     *
     * @param nameId 参数编号。
     * @return 参数值。
     */
    public static String getKeyName(int nameId) {
        // Ids without a case, such as 2 or anything above 7, give back this initial empty string.
        String name = "";
        switch (nameId) {
            // Ids 0, 1 and 3 are the arguments bundle, fragment class name and fragment tag used
            // by ModuleActivity and ModuleFragmentActivity.
            case 0:
                name = "keyBundle";
                break;
            case 1:
                name = "keyFragmentName";
                break;
            case 3:
                name = "key_fragment_tag";
                break;
            case 4:
                name = "key_user_id";
                break;
            case 5:
                name = "key_user_phone";
                break;
            case 6:
                name = "key_role_type";
                break;
            case 7:
                name = "key_is_first";
                break;
        }
        return name;
    }
}
