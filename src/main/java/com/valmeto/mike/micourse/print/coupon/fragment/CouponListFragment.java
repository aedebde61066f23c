/*
 * Shows one list of coupons in one of two modes chosen by the arguments. With a CouponList
 * argument it shows those coupons and returns the tapped one through CouponItemClickListener.
 * Without one it fetches coupons itself: type 1 through fetchValidCoupons with a redeem header,
 * type 2 through fetchHistoryCoupons. The package-private fields are shared with the listener
 * classes, which update coupons, adapter and view visibility when a request ends or the user
 * retries.
 */
package com.valmeto.mike.micourse.print.coupon.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.android.volley.Response;
import com.valmeto.mike.micourse.R;
import com.valmeto.mike.micourse.print.coupon.Coupon;
import com.valmeto.mike.micourse.print.coupon.adapter.CouponAdapter;
import com.valmeto.mike.micourse.print.coupon.api.CouponApi;

import java.util.ArrayList;

public class CouponListFragment extends Fragment {
    Context context;
    ProgressBar progressBar;
    TextView errorView;
    TextView emptyView;

    ListView listView;
    /**
     * The list the adapter reads; the success listener refills it in place so the adapter sees new
     * data.
     */
    ArrayList<Coupon> coupons;
    CouponAdapter adapter;
    CouponApi couponApi;
    /**
     * 1 selects fetchValidCoupons and 2 selects fetchHistoryCoupons; onCreateView and
     * RetryClickListener both read it.
     */
    int couponType;

    Response.Listener<ArrayList<Coupon>> successListener;
    Response.ErrorListener errorListener;
    private View rootView;
    /**
     * Guards addRedeemHeader so that repeated calls, such as retries, add the redeem header only
     * once.
     */
    private boolean footerAdded = false;

    public CouponListFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // Null when no CouponList was passed, which selects the network mode in onCreateView.
        // getArguments must not be null here.
        coupons = args.getParcelableArrayList("CouponList");
        couponType = args.getInt("CouponType");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is built once and cached, so a later call returns the same rootView without
        // fetching again.
        if (rootView == null) {
            context = getActivity();
            rootView = inflater.inflate(R.layout.fragment_coupon_list, null);
            listView = (ListView) rootView.findViewById(R.id.listView);
            // One empty stub header and one stub footer are always added, so getHeaderViewsCount
            // is at least 1 and coupon rows start at position 1.
            listView.addHeaderView(new ViewStub(context));
            listView.addFooterView(new ViewStub(context));

            progressBar = (ProgressBar) rootView.findViewById(R.id.progressBar);
            errorView = (TextView) rootView.findViewById(R.id.error);
            errorView.setOnClickListener(new RetryClickListener(this));

            emptyView = (TextView) rootView.findViewById(R.id.emptyView);

            if (coupons == null) { // 没参数传入，从网络获取
                couponApi = new CouponApi(context);
                coupons = new ArrayList<Coupon>();
                adapter = new CouponAdapter(context, coupons);
                listView.setAdapter(adapter);

                successListener = new CouponListSuccessListener(this);
                errorListener = new CouponListErrorListener(this);
                // An unknown type only logs; the listeners are kept but no request is sent.
                switch (couponType) {
                    case 1:
                        addRedeemHeader();
                        couponApi.fetchValidCoupons(successListener, errorListener);
                        break;

                    case 2:
                        couponApi.fetchHistoryCoupons(successListener, errorListener);
                        break;

                    default:
                        Log.i("CouponListFragment", "coupon type error");
                        break;
                }
            } else { // 有参数传入，点击条目返回选中的优惠券
                adapter = new CouponAdapter(context, coupons);
                listView.setAdapter(adapter);
                // Only this mode reacts to taps on items; fetched lists get no item click
                // listener.
                listView.setOnItemClickListener(new CouponItemClickListener(this));
                progressBar.setVisibility(View.GONE);
                listView.setVisibility(View.VISIBLE);
            }
        }
        return rootView;
    }

    final void addRedeemHeader() {
        if (!footerAdded) {
            footerAdded = true;
            // Inflated without a root, so the header gets its layout params from the ListView when
            // added.
            View header = LayoutInflater.from(context).inflate(R.layout.coupon_list_header, null);
            listView.addHeaderView(header);
            header.findViewById(R.id.header).setOnClickListener(new RedeemClickListener(this));
            // Showing the list now makes the header visible before any fetch result arrives.
            listView.setVisibility(View.VISIBLE);
        }
    }
}
