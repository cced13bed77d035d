/*
 * Binds the views of a MyFragment layout to the fragment's fields and sends clicks on twelve of
 * them to its single onClick(View). The constructor finds each view by id in the given root view
 * and stores it in the matching field. For each clickable view it also keeps the view here and
 * sets a debouncing listener. unbind() is meant to run once: it nulls every field the constructor
 * set and removes every listener, so neither the fragment nor this binding still holds the views,
 * and a second call throws.
 */
package com.drabevio.immortal.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabevio.immortal.R;
import com.drabevio.immortal.view.CircleImageView;

public class MyFragment_ViewBinding implements Unbinder {
    /**
     * Fragment whose fields are filled. unbind() sets it to null, which is how a repeated call is
     * detected.
     */
    private MyFragment target;

    /**
     * Clickable views are kept apart from the fragment's fields. unbind() nulls those fields
     * first, and these copies still let it remove each listener from the very view it was set on.
     */
    private View clickLlSet;
    private View clickLlLogin;
    private View clickLlAccount;
    private View clickLlOrder;
    private View clickLlCart;
    private View clickLlAtten;
    private View clickLlDocu;
    private View clickLlService;
    private View clickLlIdea;
    private View clickTvTopay;
    private View clickTvQqCopy;
    private View clickTvWxCopy;

    /**
     * Steps run in the order listed. The description strings name the field, and the method where
     * there is one, in the error ButterKnife raises when an id is not found in source or the view
     * has another type. A layout that drops or retypes one of these ids therefore fails here, not
     * later inside the fragment.
     */
    public MyFragment_ViewBinding(MyFragment target, View source) {
        this.target = target;

        View view;
        // iv_head must be a CircleImageView in the layout; a plain ImageView under that id fails
        // the type check.
        target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvVeri = Utils.findRequiredViewAsType(source, R.id.tv_veri, "field 'tvVeri'", TextView.class);
        // Each clickable view is looked up once and used twice: it is cast into the field and
        // given the listener.
        view = Utils.findRequiredView(source, R.id.ll_set, "field 'llSet' and method 'onClick'");
        target.llSet = Utils.castView(view, R.id.ll_set, "field 'llSet'", LinearLayout.class);
        // Every clickable view below follows the same three steps: cast into the field, kept in
        // its click field, given a listener.
        clickLlSet = view;
        // A click that arrives before the main thread has run the re-enable step posted by an
        // earlier click is dropped, so a fast double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // This uses the constructor's target parameter, not the field, so the listener
                // would still reach the fragment after unbind() nulls the field; that is why
                // unbind() also removes it. The clicked view is passed on so onClick can tell the
                // twelve views apart by id.
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_login, "field 'llLogin' and method 'onClick'");
        target.llLogin = Utils.castView(view, R.id.ll_login, "field 'llLogin'", LinearLayout.class);
        clickLlLogin = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Views bound this way are only looked up and typed. They get no click field and no
        // listener.
        target.ivCoin = Utils.findRequiredViewAsType(source, R.id.iv_coin, "field 'ivCoin'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_account, "field 'llAccount' and method 'onClick'");
        target.llAccount = Utils.castView(view, R.id.ll_account, "field 'llAccount'", LinearLayout.class);
        clickLlAccount = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_order, "field 'llOrder' and method 'onClick'");
        target.llOrder = Utils.castView(view, R.id.ll_order, "field 'llOrder'", LinearLayout.class);
        clickLlOrder = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_cart, "field 'llCart' and method 'onClick'");
        target.llCart = Utils.castView(view, R.id.ll_cart, "field 'llCart'", LinearLayout.class);
        clickLlCart = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_atten, "field 'llAtten' and method 'onClick'");
        target.llAtten = Utils.castView(view, R.id.ll_atten, "field 'llAtten'", LinearLayout.class);
        clickLlAtten = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_docu, "field 'llDocu' and method 'onClick'");
        target.llDocu = Utils.castView(view, R.id.ll_docu, "field 'llDocu'", LinearLayout.class);
        clickLlDocu = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_service, "field 'llService' and method 'onClick'");
        target.llService = Utils.castView(view, R.id.ll_service, "field 'llService'", LinearLayout.class);
        clickLlService = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_idea, "field 'llIdea' and method 'onClick'");
        target.llIdea = Utils.castView(view, R.id.ll_idea, "field 'llIdea'", LinearLayout.class);
        clickLlIdea = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_topay, "field 'tvTopay' and method 'onClick'");
        target.tvTopay = Utils.castView(view, R.id.tv_topay, "field 'tvTopay'", TextView.class);
        clickTvTopay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvCoin = Utils.findRequiredViewAsType(source, R.id.tv_coin, "field 'tvCoin'", TextView.class);
        target.tvWxNo = Utils.findRequiredViewAsType(source, R.id.tv_wx_no, "field 'tvWxNo'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_qq_copy, "field 'tvQqCopy' and method 'onClick'");
        target.tvQqCopy = Utils.castView(view, R.id.tv_qq_copy, "field 'tvQqCopy'", TextView.class);
        clickTvQqCopy = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvQqNo = Utils.findRequiredViewAsType(source, R.id.tv_qq_no, "field 'tvQqNo'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_wx_copy, "field 'tvWxCopy' and method 'onClick'");
        target.tvWxCopy = Utils.castView(view, R.id.tv_wx_copy, "field 'tvWxCopy'", TextView.class);
        clickTvWxCopy = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Order matters here. The target is read into a local and the field is cleared before anything
     * else. A repeated call therefore hits the null check and throws, instead of reaching the
     * click fields, which are null by then and would raise a NullPointerException.
     */
    @Override
    public void unbind() {
        MyFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls each of the nineteen view fields the constructor set, so the fragment stops
        // holding these views once unbound.
        target.ivHead = null;
        target.tvName = null;
        target.tvVeri = null;
        target.llSet = null;
        target.llLogin = null;
        target.ivCoin = null;
        target.llAccount = null;
        target.llOrder = null;
        target.llCart = null;
        target.llAtten = null;
        target.llDocu = null;
        target.llService = null;
        target.llIdea = null;
        target.tvTopay = null;
        target.tvCoin = null;
        target.tvWxNo = null;
        target.tvQqCopy = null;
        target.tvQqNo = null;
        target.tvWxCopy = null;

        // Each listener captured the fragment, so it is removed from its view before this binding
        // drops the view; after this, clicks on these views do nothing.
        clickLlSet.setOnClickListener(null);
        clickLlSet = null;
        clickLlLogin.setOnClickListener(null);
        clickLlLogin = null;
        clickLlAccount.setOnClickListener(null);
        clickLlAccount = null;
        clickLlOrder.setOnClickListener(null);
        clickLlOrder = null;
        clickLlCart.setOnClickListener(null);
        clickLlCart = null;
        clickLlAtten.setOnClickListener(null);
        clickLlAtten = null;
        clickLlDocu.setOnClickListener(null);
        clickLlDocu = null;
        clickLlService.setOnClickListener(null);
        clickLlService = null;
        clickLlIdea.setOnClickListener(null);
        clickLlIdea = null;
        clickTvTopay.setOnClickListener(null);
        clickTvTopay = null;
        clickTvQqCopy.setOnClickListener(null);
        clickTvQqCopy = null;
        clickTvWxCopy.setOnClickListener(null);
        clickTvWxCopy = null;
    }
}
