package com.ll.llgame.module.exchange;

import static com.ll.llgame.Screens.signIn;
import static com.ll.llgame.Screens.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ll.llgame.module.exchange.view.activity.AccountSaleActivity;
import com.ll.llgame.module.main.view.activity.LLMainActivity;
import com.ll.llgame.module.my_game.adapter.holder.MyRightsGameHolder;
import com.ll.llgame.module.my_game.view.MyGameActivity;
import com.quanquanyouxi.apk.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;


import app.init.ActivityHolder;
import app.init.UserInfoManager;
import app.init.ViewJumpManager;
import app.model.net.RequestManager;
import chat.sdk.ChatSdkManager;
import stub.server.LocalServer;
import stub.server.StandIn;

/**
 * The account exchange with the server and IM stand-ins, signed in: the market's search, a goods'
 * detail (VIP tips, favouriting goods gone off the shelf, sharing it to a group) and selling from
 * My game.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountExchangeScreenTest {

    private LocalServer server;

    @Before
    public void setUp() throws Exception {
        server = StandIn.start();
        ActivityHolder.getInstance().activityRef = null;
        UserInfoManager.resetUserInfo();
        RequestManager.setLogin(0, null);
        signIn(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        RequestManager.setLogin(0, null);
        server.stop();
    }

    /** The activity the app started last, created and shown. */
    @SuppressWarnings("unchecked")
    private static Activity started() throws ClassNotFoundException {
        // Each call consumes the next recorded start, so calls must follow the order in which the
        // app started activities.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The class is loaded from the intent's component name, so any activity the app starts can
        // be built without naming its type.
        Class<Activity> type = (Class<Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static Activity detail(long goodsId) throws Exception {
        ViewJumpManager.openAccountDetailSimple(goodsId);
        Activity detail = started();
        // The page counts as loaded once the buy button's text is shown and the recycler holds
        // more than one child, that is, content beyond the first item has arrived.
        idleUntil(() -> findText(detail.getWindow().getDecorView(), "立即购买") != null
                && ((RecyclerView) detail.findViewById(R.id.account_detail_recycler_view)).getChildCount() > 1);
        return detail;
    }

    private static TextView findText(View view, String text) {
        // Depth-first, first match wins; hidden views are skipped and the text only has to be
        // contained, not equal.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().contains(text)) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static View dialogRoot() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // With no dialog showing, a fresh childless View is returned, which findText never
        // matches, so polling simply goes on.
        return dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : new View(RuntimeEnvironment.getApplication());
    }

    @Test
    public void marketSearchListsTheMatchingGoodsOrTheNoGoodsTip() throws Exception {
        ActivityController<LLMainActivity> controller = Robolectric.buildActivity(LLMainActivity.class).setup();
        LLMainActivity main = controller.get();
        // Child 2 of the main tab indicator opens the exchange tab, whose list is polled for a
        // known goods title.
        main.binding.mainTabIndicator.getChildAt(2).performClick();
        idleUntil(() -> main.findViewById(R.id.fragment_exchange_recycler_view) != null
                && findText(main.findViewById(R.id.fragment_exchange_recycler_view), "星海远征 新区小号") != null);
        RecyclerView list = main.findViewById(R.id.fragment_exchange_recycler_view);
        EditText search = findEditText(main.findViewById(R.id.fragment_exchange_sort_title));

        search.setText("旗舰");
        // The query is submitted through the search editor action, as the keyboard's search key
        // would do.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The unfiltered title vanishing marks the new result; the list then holds exactly one
        // item, the matching goods.
        idleUntil(() -> findText(list, "星海远征 新区小号") == null);
        assertEquals(1, list.getAdapter().getItemCount());
        assertNotNull(findText(list, "星海远征 旗舰收藏号"));

        search.setText("没有这个号");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // A query matching nothing shows the empty tip inside the list instead of goods.
        idleUntil(() -> findText(list, "暂时还没有商品哦~") != null);
        assertNull(findText(list, "星海远征 旗舰收藏号"));
        // The tab pages are shared with the home screens of later tests.
        controller.pause().stop().destroy();
    }

    private static EditText findEditText(View view) {
        // Returns the first EditText found depth-first, or null when the view holds none.
        if (view instanceof EditText) {
            return (EditText) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            EditText found = findEditText(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void vipGoodsShowsTheVipRowWhoseTapShowsTheTipsTable() throws Exception {
        Activity detail = detail(5001);
        TextView vip = findText(detail.getWindow().getDecorView(), "会员购买说明");
        assertNotNull("the VIP row", vip);

        vip.performClick();
        idleUntil(() -> findText(dialogRoot(), "9.8折") != null);
        assertNotNull("the stand-in's table", findText(dialogRoot(), "9.8折"));
        assertNotNull(findText(dialogRoot(), "每日还价"));
        // Goods 5002 is opened as a second detail page and must not show the row.
        assertNull("no VIP row for goods without counter offers", findText(detail(5002).getWindow().getDecorView(), "会员购买说明"));
    }

    @Test
    public void favouritingGoodsGoneOffTheShelfShowsTheOffShelfDialog() throws Exception {
        Activity detail = detail(5002);
        // The second goods entry of the data set is marked off the shelf only after the page has
        // loaded, so only the favourite request sees the change.
        server.getData().section("goods").optJSONArray("goods").optJSONObject(1).put("offShelf", true);

        detail.findViewById(R.id.account_detail_favorite_btn).performClick();
        idleUntil(() -> findText(dialogRoot(), "当前商品已下架") != null);
        assertNotNull(findText(dialogRoot(), "当前商品已下架"));
        // The button still reads 收藏, so the refused favourite leaves the page's state as it was.
        assertEquals("收藏", ((TextView) detail.findViewById(R.id.account_detail_favorite_btn)).getText().toString());
    }

    @Test
    public void goodsSharedToAGroupShowsItsCardWhoseTapOpensTheGoods() throws Exception {
        // Sharing to a group goes through the chat SDK, so the test waits for its login state to
        // read 1 before opening the page.
        idleUntil(() -> ChatSdkManager.Companion.getInstance().getLoginStateValue() == 1);
        Activity detail = detail(5001);
        // Child 2 of the title bar holds the right-hand buttons; its child 1 opens the share
        // dialog.
        ViewGroup rightButtons = (ViewGroup) ((ViewGroup) detail.findViewById(R.id.account_detail_title_bar)).getChildAt(2);
        rightButtons.getChildAt(1).performClick();
        ((View) findText(dialogRoot(), "群聊").getParent()).performClick();
        idleUntil(() -> findText(detail.getWindow().getDecorView(), "星海远征玩家群") != null);
        ((View) findText(detail.getWindow().getDecorView(), "星海远征玩家群").getParent()).performClick();
        idleUntil(() -> detail.findViewById(R.id.share_group_chat_ok) != null);
        detail.findViewById(R.id.share_group_chat_ok).performClick();

        // Confirming starts the chat session activity, which shows the shared goods card with its
        // price, title and game.
        View session = started().getWindow().getDecorView();
        idleUntil(() -> session.findViewById(R.id.share_account_price) != null);
        TextView price = session.findViewById(R.id.share_account_price);
        assertEquals("￥688.00", price.getText().toString());
        assertNotNull(findText(session, "星海远征 满级舰队号"));
        assertEquals("星海远征", ((TextView) session.findViewById(R.id.share_account_game)).getText().toString());

        ((View) price.getParent().getParent().getParent().getParent()).performClick();
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.ll.llgame.module.exchange.view.activity.AccountDetailActivity", opened.getComponent().getClassName());
        assertEquals(5001, opened.getLongExtra("INTENT_KEY_ORDER_NUMBER", 0));
    }

    @Test
    public void myGameSellOpensTheSaleScreenOfThatGameWithItsAccountsInYuan() throws Exception {
        Activity myGame = Robolectric.buildActivity(MyGameActivity.class).setup().get();
        idleUntil(() -> findText(myGame.getWindow().getDecorView(), "剑影江湖") != null);
        TextView game = findText(myGame.getWindow().getDecorView(), "剑影江湖");
        // The row view is three levels above the game's name, and the amount paid is searched
        // within that row only.
        View row = (View) game.getParent().getParent().getParent();
        assertNotNull("paid on the game's accounts, in yuan", findText(row, "¥396.00"));
        // The holder is found from the row through its RecyclerView so its action type can be set
        // before the tap.
        MyRightsGameHolder holder = (MyRightsGameHolder) ((RecyclerView) row.getParent()).findContainingViewHolder(row);
        // The button's sell state (action 1); nothing in the holder switches to it yet.
        holder.actionType = 1;
        holder.binding.myRightsGameListItemBtn1.performClick();

        Activity sale = started();
        assertTrue(sale instanceof AccountSaleActivity);
        // The sale screen must be opened for account 102 of that game.
        assertEquals(102, sale.getIntent().getLongExtra("INTENT_KEY_OF_SALE_ACCOUNT_ID", 0));
        idleUntil(() -> findText(sale.getWindow().getDecorView(), "已充值396.00元") != null);
        View screen = sale.getWindow().getDecorView();
        assertNotNull(findText(screen, "剑影江湖"));
        assertNull("only that game", findText(screen, "农场"));
        ((View) findText(screen, "已充值396.00元").getParent().getParent()).performClick();
        idleUntil(() -> findText(screen, "已充值328.00元") != null);
        assertNotNull(findText(screen, "小号：剑影小号一"));
        assertNotNull(findText(screen, "已充值68.00元"));
    }
}
