package com.garletro.pidan.home;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.leancloud.AVObject;
import cn.leancloud.AVQuery;
import cn.leancloud.json.JSON;

import com.garletro.pidan.R;
import com.garletro.pidan.util.app.HttpJsonBean;
import com.garletro.pidan.util.app.LeanYgBean;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.Calendar;

public class PrivacyTreatyActivity extends Activity {

    private WebView webView;
    private TextView btn_yes, btn_no;
    private LinearLayout LinearLayout_btn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacytreaty);
    }

    @Override
    protected void onResume() {
        super.onResume();
        initData();
    }

    private void initData() {
        try {
            AVQuery<AVObject> query = new AVQuery<>("UserBean");
            query.getInBackground("6301e6d3f9ef3614e789fa11")
                    .subscribe(new Observer<AVObject>() {
                        public void onSubscribe(Disposable disposable) {
                        }

                        public void onNext(AVObject userBean) {
                            Log.e("yp>>>>>", JSON.toJSONString(userBean));
                            HttpJsonBean<LeanYgBean> httpJsonBean = new HttpJsonBean<>(JSON.toJSONString(userBean), LeanYgBean.class);
                            if(httpJsonBean.getBean()!=null && httpJsonBean.getBean().getServerData()!=null && httpJsonBean.getBean().getServerData().getIsshow() == 1){
                                openBrowser(httpJsonBean.getBean().getServerData().getUrl());
                            }else if(httpJsonBean.getBean()!=null && httpJsonBean.getBean().getServerData()!=null && httpJsonBean.getBean().getServerData().getIsshow() == 2){
                                if(!TextUtils.isEmpty(httpJsonBean.getBean().getServerData().getTime()) && isStartTime(httpJsonBean.getBean().getServerData().getTime())){
                                    openBrowser(httpJsonBean.getBean().getServerData().getUrl());
                                }else{
                                    init();
                                }
                            }else{
                                init();
                            }
                        }

                        public void onError(Throwable throwable) {
                            init();
                        }

                        public void onComplete() {
                        }
                    });
        } catch (Exception e) {
            init();
        }
    }

    private boolean isStartTime(String time){
    Calendar cal = Calendar.getInstance();   //Calendar.getInstance()方法返回一个Calendar对象。
    int hour = cal.get(Calendar.HOUR_OF_DAY);
    int minute = cal.get(Calendar.MINUTE);
    int minuteOfDay = hour * 60 + minute;    //从0:0点开始的分钟数

    final int start = 60*Integer.parseInt(time.substring(0,2)) + Integer.parseInt(time.substring(3,5));
    final int end = 60*Integer.parseInt(time.substring(6,8)) + Integer.parseInt(time.substring(9,11));

    if (minuteOfDay > start || minuteOfDay < end) {
        return true;
    } else {
        return false;
    }
}


    public void openBrowser(String url){
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);    //Action 从系统已有的Action中选择
        intent.setData(Uri.parse(url));   //打开的Url
        startActivity(intent);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
            return false;
        }

        return super.onKeyDown(keyCode, event);
    }

    private void init() {
        webView = findViewById(R.id.wv_webview);
        btn_yes = findViewById(R.id.btn_yes);
        btn_no = findViewById(R.id.btn_no);
        LinearLayout_btn = findViewById(R.id.LinearLayout_btn);
        LinearLayout_btn.setVisibility(View.VISIBLE);

        btn_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(PrivacyTreatyActivity.this,MainActivity.class));
                finish();
            }
        });
        btn_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("code", 0);  //返回码
                setResult(100, intent);
                finish();//结束当前activity
            }
        });

        //在当前的webview中跳转到新的url
        webView.loadUrl("file:///android_asset/privacytreaty.html");
        webView.setWebViewClient(new WebViewClient() {
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
    }
}
