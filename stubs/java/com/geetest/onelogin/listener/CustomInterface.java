// Stand-in for the GeeTest OneLogin SDK (sign-in service, not available here): click callback of a custom view.
package com.geetest.onelogin.listener;

import android.content.Context;

public interface CustomInterface {
    void onClick(Context context);
}
