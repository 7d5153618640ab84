/*
 * Wraps the Play Billing client as one shared instance that turns purchase requests into SkuEvent
 * posts on the default EventBus. A request enters through requestPurchase, connects if needed,
 * then processRequest routes on its action code to a current-purchases query or a purchase-history
 * query. Purchase results pass through handlePurchases, which may fetch SKU details and open the
 * billing flow, and owned purchases are acknowledged before their events are sent. Connection
 * changes are posted as ConnectionStateEvent. Connection state, the retry budget and registered
 * SKU types are plain fields shared by every callback.
 */
package app.billing;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchaseHistoryResponseListener;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryRecord;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class BillingManager {

    /**
     * Set on the first getInstance call; the context passed then is kept and later contexts are
     * ignored.
     */
    private static BillingManager instance = null;
    private Context context;
    /**
     * 1 means connected and 2 disconnected, as set by the setup callbacks; starting at 2 makes the
     * first request open a connection.
     */
    private int connectionState = 2;
    private BillingClient billingClient;
    /**
     * Maps a SKU to TYPE_INAPP or TYPE_SUBS as registered through setInapp and setSubs; getSkuType
     * treats unregistered SKUs as in-app.
     */
    private HashMap<String,Integer> skuTypes;
    private PurchasesUpdatedListener purchaseListener=new PurchasesUpdatedListener() {
        @Override
        public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> list) {
            // Response code 0 is success; purchases from a finished flow go in with isNew true, so
            // they post action 3 instead of 2.
            if ((billingResult.getResponseCode() == 0) && (list != null) && (list.size() != 0)) {
                for (Purchase purchase : list) {
                    processPurchase(purchase,true);
                }
            }
        }
    };

    public static final Integer TYPE_INAPP = 1;
    public static final Integer TYPE_SUBS = 2;


    /**
     * Acknowledgement retry budget shared by all purchases: each failed acknowledge lowers it, and
     * when it reaches zero it resets to 3 and that purchase is dropped without an event.
     */
    private int retryCount=3;

    private BillingManager( Context context) {
        this.context=context;
        skuTypes=new HashMap<>();
        // The listener receives every purchase update, including those from flows launched by
        // launchBillingFlow.
        billingClient=BillingClient.newBuilder(this.context)
                .setListener(purchaseListener)
                .enablePendingPurchases()
                .build();
    }



    /**
     * Launches the flow for each detail whose SKU equals the request SKU exactly, case included;
     * with a null activity it returns without launching, and nothing is posted when no detail
     * matches.
     */
    private void launchBillingFlow( PurchaseRequest request,List<SkuDetails> skuDetails){
        if ((skuDetails != null) && (skuDetails.size() != 0)) {
            for (SkuDetails details : skuDetails) {
                if (details.getSku().equals(request.sku)) {
                    com.android.billingclient.api.BillingFlowParams flowParams =
                    com.android.billingclient.api.BillingFlowParams.newBuilder()
                            .setSkuDetails(details)
                    .build();

                    if (request.activity == null) return;
                        this.billingClient.launchBillingFlow(request.activity, flowParams);
                }
            }
        }
    }


    /**
     * Actions 3 and 6 query purchase history, actions 1, 2, 4 and 5 query current purchases, and
     * any other code does nothing.
     */
    private void processRequest(PurchaseRequest request){
        if(request.action==6){
            queryPurchaseHistory(request);
        }
        else if(request.action==1){
            queryPurchases(request);
        }
        else if(request.action==2){
            queryPurchases(request);
        }
        //request only if has no purchase
        else if(request.action==5){
            queryPurchases(request);
        }
        else if(request.action==3){
            queryPurchaseHistory(request);
        }
        else if(request.action==4){
            queryPurchases(request);
        }

    }

    /**
     * Reuses a live connection; otherwise it starts one and processes the request only after setup
     * succeeds. A failed setup drops the request after posting the state, and a disconnect only
     * records state 2, so the next request reconnects.
     */
    private void connectAndProcess(final PurchaseRequest request){
        if(connectionState==1){
            processRequest(request);
            return;
        }

        this.billingClient.startConnection(new com.android.billingclient.api.BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                if(billingResult.getResponseCode() == 0){
                    connectionState=1;
                    processRequest(request);
                }
                else{
                    connectionState=2;
                }
                EventBus.getDefault().post(new ConnectionStateEvent(connectionState));
            }
            @Override
            public void onBillingServiceDisconnected() {
                connectionState=2;
                EventBus.getDefault().post(new ConnectionStateEvent(connectionState));
            }
        });



    }


    public static PurchaseRequest newRequest(int skuType,int action,String sku,Activity activity){
        return new PurchaseRequest(skuType,action,sku,activity);
    }
    /**
     * Creates the instance on first call, checking again under the class lock so two racing
     * callers don't each build a client.
     */
    public static BillingManager getInstance(Context context) {
        if (instance == null) {
            synchronized (BillingManager.class) {
                if (instance == null) {
                    instance = new BillingManager(context);
                }
            }
        }
        return instance;
    }

    /**
     * Handles only the first purchase whose SKUs contain the request SKU, ignoring case, and then
     * returns. Example: action 2 for "gold" with a purchase listing "GOLD" in state 1 and not
     * auto-renewing runs processPurchase with isNew false, then fetches details and opens the
     * billing flow. Without any match, actions 2 and 5 go to buying and actions 1 and 4 post
     * action 1.
     */
    private void handlePurchases(PurchaseRequest request,List<Purchase> list){
        for (Purchase purchase : list) {
            for (String sku : purchase.getSkus()) {
                if(request.sku.equalsIgnoreCase(sku)){
                    // State 1 is PURCHASED in the billing library; pending or unspecified
                    // purchases post action 1, meaning not owned.
                    if (purchase.getPurchaseState() == 1) {
                        processPurchase(purchase,false);
                    } else {
                        SkuEvent event=new SkuEvent();
                        event.sku=request.sku;
                        event.skuType=request.skuType;
                        event.action=1;
                        EventBus.getDefault().post(event);
                        if(request.action==5){
                            querySkuDetails(request);
                        }
                    }
                    // This runs whatever the matching purchase's state, so action 2 offers the
                    // purchase again whenever the match isn't auto-renewing.
                    if ((request.action== 2) && !purchase.isAutoRenewing()){
                        querySkuDetails(request);
                    }
                    return;
                }
            }
        }

        if(request.action== 2 || request.action==5){
            querySkuDetails(request);
        }
        else if(request.action==1||request.action==4){
            SkuEvent event=new SkuEvent();
            event.sku=request.sku;
            event.skuType=request.skuType;
            event.action=1;
            EventBus.getDefault().post(event);
        }
    }

    private int getSkuType(String sku){
        if(skuTypes.containsKey(sku)) return skuTypes.get(sku);
        return TYPE_INAPP;
    }

    /**
     * Acknowledged purchases post events at once; unacknowledged purchased ones are acknowledged
     * first and come back here on failure. With the budget at 3, three failures take it to 0, the
     * fourth call resets it and stops, so acknowledging is tried three times. An unacknowledged
     * purchase in any other state posts nothing.
     */
    private void processPurchase(final Purchase purchase,boolean isNew){
        if (purchase.isAcknowledged()) {
            sendPurchaseEvents(purchase,isNew);
        }
        else if(retryCount<=0){
            retryCount=3;
            return;
        }
        else if (purchase.getPurchaseState() == 1 && !purchase.isAcknowledged()) {
            com.android.billingclient.api.AcknowledgePurchaseParams acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
                    .setPurchaseToken(purchase.getPurchaseToken())
                    .build();
            this.billingClient.acknowledgePurchase(acknowledgePurchaseParams,new AcknowledgePurchaseResponseListener() {
                @Override
                public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
                    if(billingResult.getResponseCode() == 0){
                        sendPurchaseEvents(purchase, isNew);
                    }
                    else{
                        retryCount--;
                        processPurchase(purchase, isNew);
                    }
                }
            });
        }
    }

    /**
     * Fetches details for the request SKU alone, using the request's type; only actions 2 and 5 go
     * on to launchBillingFlow, and a non-zero response code drops the request without an event.
     */
    private void querySkuDetails(final PurchaseRequest request) {

        List<String> skuList = new ArrayList<>();
        skuList.add(request.sku);

        SkuDetailsParams.Builder
                querySkuDetailsParams = SkuDetailsParams.newBuilder();
        querySkuDetailsParams.setSkusList(skuList)
                .setType(request.getSkuTypeName());

        this.billingClient.querySkuDetailsAsync(querySkuDetailsParams.build(), new SkuDetailsResponseListener(){
            @Override
            public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList) {
                if(billingResult.getResponseCode() == 0){
                    if(request.action==2||request.action==5){
                        launchBillingFlow(request,skuDetailsList);
                    }
                }
            }
        });
    }

    /**
     * Posts one event per SKU in the purchase, typed from skuTypes rather than the request: state
     * 1 gives action 3 when new and 2 when found by a query, and any other state gives 1.
     */
    private void sendPurchaseEvents(Purchase purchase,boolean isNew){
        for (String sku : purchase.getSkus()) {
            SkuEvent event=new SkuEvent();
            event.sku=sku;
            event.skuType=getSkuType(sku);
            if (purchase.getPurchaseState()==1) {

                Log.i("GPED","GPED");
                if(isNew){
                    event.action=3;
                }
                else {
                    event.action=2;
                }
            } else {
                event.action=1;
            }

            EventBus.getDefault().post(event);
        }
    }


    /**
     * Posts action 18 once when the history is empty, otherwise one event per record: 17 when the
     * record has a token and a positive purchase time, else 18. Every event carries the request
     * SKU, not the record's, and a failed query posts nothing.
     */
    private void queryPurchaseHistory(final PurchaseRequest request){
        final String skuType=request.getSkuTypeName();
        this.billingClient.queryPurchaseHistoryAsync(skuType, new PurchaseHistoryResponseListener() {
            @Override
            public void onPurchaseHistoryResponse(BillingResult billingResult, List<PurchaseHistoryRecord> list) {
                if(billingResult.getResponseCode()==0){
                    if(list==null || list.size()==0){
                        SkuEvent event=new SkuEvent();
                        event.sku=request.sku;
                        event.skuType=request.skuType;
                        event.action=18;
                        EventBus.getDefault().post(event);
                        return;
                    }
                    for (PurchaseHistoryRecord history : list) {
                        SkuEvent event=new SkuEvent();
                        event.sku=request.sku;
                        event.skuType=request.skuType;
                        if (!TextUtils.isEmpty(history.getPurchaseToken()) && history.getPurchaseTime()>0) {
                            event.action=17;
                        }
                        else {
                            event.action=18;
                        }
                        EventBus.getDefault().post(event);
                    }
                }
            }
        });
    }

    /**
     * With no purchases of this type, actions 2 and 5 go to buying and 1 and 4 post action 1, the
     * same outcome as handlePurchases finding no match; a failed query posts nothing.
     */
    private void  queryPurchases( final PurchaseRequest request){
        String skuType=request.getSkuTypeName();
        this.billingClient.queryPurchasesAsync(skuType, new PurchasesResponseListener() {
            @Override
            public void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> list) {
                if(billingResult.getResponseCode()==0){
                    if (list==null || list.size()==0){
                        if(request.action== 2 || request.action==5){
                            querySkuDetails(request);
                        }
                        else if(request.action==1||request.action==4){
                            SkuEvent event=new SkuEvent();
                            event.sku=request.sku;
                            event.skuType=request.skuType;
                            event.action=1;
                            EventBus.getDefault().post(event);
                        }
                    }
                    else{
                        handlePurchases(request, list);
                    }
                }
            }
        });
    }


    /**
     * Registration affects only the skuType of events built from purchases; queries take their
     * type from the PurchaseRequest.
     */
    public void setInapp(String sku){
        this.skuTypes.put(sku,TYPE_INAPP);
    }

    public void setSubs(String sku){
        this.skuTypes.put(sku,TYPE_SUBS);
    }



    /*
        Request sku purchase action
        this action will sync target sku  purchased/unpurchased
        results are posted as SkuEvent
    */
    public void requestPurchase( PurchaseRequest request){
        this.connectAndProcess(request);
    }

    public boolean hasSkuType(String sku){
        return this.skuTypes.containsKey(sku);
    }

    /**
     * Carries the action code that processRequest routes on; skuType chooses the query type, and
     * activity matters only when a billing flow is launched.
     */
    public static class PurchaseRequest {
        public int skuType;
        public int action;
        public String sku;
        public Activity activity;

        public PurchaseRequest(int skuType,int action,String sku,Activity activity){
            this.skuType=skuType;
            this.action=action;
            this.sku=sku;
            this.activity=activity;
        }

        public String getSkuTypeName(){
            // skuType is an int and TYPE_INAPP an Integer, so == unboxes and compares values; any
            // value other than 1 counts as subs.
            if(this.skuType==TYPE_INAPP) return "inapp";
            return "subs";
        }


    }

}
