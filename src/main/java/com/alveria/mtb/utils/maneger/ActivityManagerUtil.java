package com.alveria.mtb.utils.maneger;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.alveria.mtb.bean.CosContext;
import com.alveria.mtb.resolution.CosPlayListJsoup;
import com.alveria.mtb.resolution.bean.CosJsoupBean;
import com.alveria.mtb.resolution.bean.JsoupCall;
import com.alveria.mtb.ui.CoslistActivity;
import com.alveria.mtb.utils.GsonUtil;

import org.jsoup.nodes.Document;

/**
 * Opens screens that need a page read first. StartCatalogActivity reads a picture rule's detail
 * page off the main thread and opens CoslistActivity with the CosContext under "cosContext". The
 * later pages of the detail (ADDPICTURE events) are only fetched once that CoslistActivity has
 * been created, so that it is registered to receive them.
 */
public class ActivityManagerUtil {
    public static volatile ActivityManagerUtil singleton;
    /** The application the lifecycle callbacks are registered with. */
    private Application callbacksOn;
    /** The rule and first page whose later pages wait for the next CoslistActivity. */
    private CosJsoupBean pendingBean;
    private Document pendingDocument;

    public static ActivityManagerUtil getInstance() {
        if (singleton == null) {
            synchronized (ActivityManagerUtil.class) {
                if (singleton == null) {
                    singleton = new ActivityManagerUtil();
                }
            }
        }
        return singleton;
    }

    /**
     * Reads cosJsoupBean's detail page (its Url) and opens the catalog of its pictures; the rule
     * becomes CosJsoupBeanManager's current one and is kept in the CosContext.
     */
    public void StartCatalogActivity(final Activity activity, final CosJsoupBean cosJsoupBean) {
        if (activity == null || cosJsoupBean == null) {
            return;
        }
        registerCallbacks(activity.getApplication());
        // The first page is read without its later pages; they follow in onActivityCreated.
        final CosJsoupBean firstPage = GsonUtil.GsonToBean(GsonUtil.GsonString(cosJsoupBean), CosJsoupBean.class);
        firstPage.setLivePicNext("");
        new Thread(new Runnable() {
            @Override
            public void run() {
                CosPlayListJsoup.get(firstPage, new JsoupCall() {
                    @Override
                    public void Call(Object o) {
                        final CosContext cosContext = (CosContext) o;
                        final Document document = CosPlayListJsoup.document;
                        cosContext.setCosJsoupBean(cosJsoupBean);
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                CosJsoupBeanManager.getInstance().setCosJsoupBean(cosJsoupBean);
                                pendingBean = cosJsoupBean;
                                pendingDocument = document;
                                Intent intent = new Intent(activity, CoslistActivity.class);
                                intent.putExtra("cosContext", cosContext);
                                activity.startActivity(intent);
                            }
                        });
                    }
                });
            }
        }).start();
    }

    private synchronized void registerCallbacks(Application application) {
        if (callbacksOn == application) {
            return;
        }
        callbacksOn = application;
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                // CoslistActivity registers with EventBus before super.onCreate, so it is ready here.
                if (activity instanceof CoslistActivity && pendingBean != null) {
                    CosJsoupBean bean = pendingBean;
                    Document document = pendingDocument;
                    pendingBean = null;
                    pendingDocument = null;
                    // Reading the first page again (in memory) with the whole rule starts its paging.
                    CosPlayListJsoup.jsoup(new CosContext(), bean, document);
                }
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }
}
