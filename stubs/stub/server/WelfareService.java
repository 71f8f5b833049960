// Part of the app-server stand-in (see LocalServer): answers the page-API commands 130-151 of the
// try-play tasks, reservations and their reminders, comments, support games and vouchers,
// community posts, gift groups and the user's gifts, from tasks.json, reservations.json,
// comments.json, vouchers.json, posts.json and gifts.json.
package stub.server;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.model.CommunityInfo;
import app.model.CommunityRes;
import app.model.CommunityResponse;
import app.model.GameInfo;
import app.model.GiftInfo;
import app.model.RebatePost;
import app.model.ReservationItem;
import app.model.ReservationProto;
import app.model.SoftItem;
import app.model.SupportGame;
import app.model.SupportGameResponse;
import app.model.TaskOperationType;
import app.model.TaskResponse;
import app.model.TryPlayTaskGroups;
import app.model.TryPlayTaskInfo;
import app.model.UserGetInfo;
import app.model.VoucherInfo;
import app.proto.model.ActivityPost;
import app.proto.model.NetRequest;
import app.proto.model.PostBase;
import app.proto.model.TaskReward;
import com.net.proto.CommentProto;
import core.data.model.ReservationDetail;
import core.data.model.ReservationSchedule;
import core.data.proto.GiftGroupInfo;
import core.data.proto.GiftProto;
import shared.proto.model.ReservationRemind;
import shared.proto.model.ServerResponse;
import stub.server.LocalServer.Reply;
import stub.server.LocalServer.Request;

final class WelfareService {

    private static final int CMD_TRY_PLAY_LIST = 130;
    private static final int CMD_TASK_OPERATION = 131;
    private static final int CMD_RESERVATION_FIRST_PAGE = 132;
    private static final int CMD_RESERVATION_PAGE = 133;
    private static final int CMD_POST_COMMENT = 134;
    private static final int CMD_RESERVATION_REMIND = 135;
    private static final int CMD_UPDATE_RESERVATION_REMIND = 136;
    private static final int CMD_SUPPORT_GAME = 140;
    private static final int CMD_VOUCHER_DETAIL = 141;
    private static final int CMD_VOUCHER_LIST = 142;
    private static final int CMD_COMMUNITY_LIST = 145;
    private static final int CMD_GIFT_GROUPS = 150;
    private static final int CMD_MY_GIFTS = 151;

    /** Page size of the lists whose request names no size. */
    private static final int PAGE_SIZE = 10;

    /** Try-play task user states: may get it, got it, reward claimable, reward claimed, upload a screenshot. */
    private static final int TASK_GOT = 1;
    private static final int TASK_REWARD_READY = 2;
    private static final int TASK_REWARDED = 3;
    private static final int TASK_OPEN = 4;
    private static final int TASK_UPLOAD_PIC = 6;
    /** Task state of a running task; any other state means the task has ended. */
    private static final int TASK_RUNNING = 1;
    /** Task result codes inside TaskResponse: none left, task ended, not possible in this state. */
    private static final int TASK_NONE_LEFT = 1010;
    private static final int TASK_ENDED = 1011;
    private static final int TASK_WRONG_STATE = 1999;

    private WelfareService() {
    }

    static void register(LocalServer s) {
        s.command(CMD_TRY_PLAY_LIST, WelfareService::tryPlayList);
        s.command(CMD_TASK_OPERATION, WelfareService::taskOperation);
        s.command(CMD_RESERVATION_FIRST_PAGE, WelfareService::reservationFirstPage);
        s.command(CMD_RESERVATION_PAGE, WelfareService::reservationPage);
        s.command(CMD_POST_COMMENT, WelfareService::postComment);
        s.command(CMD_RESERVATION_REMIND, WelfareService::reservationRemind);
        s.command(CMD_UPDATE_RESERVATION_REMIND, WelfareService::updateReservationRemind);
        s.command(CMD_SUPPORT_GAME, WelfareService::supportGame);
        s.command(CMD_VOUCHER_DETAIL, WelfareService::voucherDetail);
        s.command(CMD_VOUCHER_LIST, WelfareService::voucherList);
        s.command(CMD_COMMUNITY_LIST, WelfareService::communityList);
        s.command(CMD_GIFT_GROUPS, WelfareService::giftGroups);
        s.command(CMD_MY_GIFTS, WelfareService::myGifts);
    }

    // ---- try-play tasks (tasks.json) ----

    /** page; type = section (0 all); id = one task (0 all). Sections 1 featured, 2 new, 3 hot. */
    private static Reply tryPlayList(Request request, NetRequest net) {
        if (!request.loggedIn()) {
            return Reply.error(LocalServer.CODE_NEED_LOGIN);
        }
        JSONArray tasks = request.data.section("tasks").optJSONArray("tasks");
        List<JSONObject> listed = new ArrayList<>();
        long earned = 0;
        for (int i = 0; i < tasks.length(); i++) {
            JSONObject task = tasks.optJSONObject(i);
            if (task.optInt("userStatus") == TASK_REWARDED) {
                earned += task.optInt("coin");
            }
            if ((net.getType() == 0 || task.optInt("section") == net.getType())
                    && (net.getId() == 0 || task.optLong("id") == net.getId())) {
                listed.add(task);
            }
        }
        TryPlayTaskGroups.Builder groups = TryPlayTaskGroups.newBuilder().setProgress(earned / 100.0);
        for (JSONObject task : page(listed, net.getPage(), PAGE_SIZE)) {
            TryPlayTaskInfo info = taskInfo(request.data, task);
            switch (task.optInt("section")) {
                case 1:
                    groups.addFeatured(info);
                    break;
                case 2:
                    groups.addNew(info);
                    break;
                default:
                    groups.addHot(info);
                    break;
            }
        }
        return Reply.ok(TaskResponse.newBuilder().setRetCode(0).setTryPlayGroups(groups).build());
    }

    /** id = task; type = 1 get the task, 2 get its reward. */
    private static Reply taskOperation(Request request, NetRequest net) {
        if (!request.loggedIn()) {
            return Reply.error(LocalServer.CODE_NEED_LOGIN);
        }
        JSONObject task = find(request.data.section("tasks").optJSONArray("tasks"), "id", net.getId());
        if (task == null) {
            return Reply.error(LocalServer.CODE_NOT_FOUND);
        }
        int status = task.optInt("userStatus");
        if (net.getType() == TaskOperationType.LiuLiuXTaskTaskOperationType_GotTryPlayTask_VALUE) {
            if (task.optInt("taskState") != TASK_RUNNING) {
                return taskResult(TASK_ENDED, "任务已结束");
            }
            if (status != TASK_OPEN) {
                return taskResult(TASK_WRONG_STATE, "已领取过该任务");
            }
            if (task.optInt("remain") <= 0) {
                return taskResult(TASK_NONE_LEFT, "任务已被领完");
            }
            set(task, "remain", task.optInt("remain") - 1);
            set(task, "userStatus", task.optInt("type") == 1 ? TASK_UPLOAD_PIC : TASK_GOT);
            return taskResult(0, "");
        }
        if (net.getType() == TaskOperationType.LiuLiuXTaskTaskOperationType_GotTryPlayTaskReward_VALUE) {
            if (status != TASK_REWARD_READY) {
                return taskResult(TASK_WRONG_STATE, "任务尚未完成");
            }
            set(task, "userStatus", TASK_REWARDED);
            return Reply.ok(TaskResponse.newBuilder().setRetCode(0)
                    .setRewardData(TaskReward.newBuilder().setRewardMoney(task.optInt("coin"))).build());
        }
        return Reply.error(LocalServer.CODE_UNKNOWN_REQUEST);
    }

    private static Reply taskResult(int code, String message) {
        return Reply.ok(TaskResponse.newBuilder().setRetCode(code).setRetMsg(message).build());
    }

    private static TryPlayTaskInfo taskInfo(ServerData data, JSONObject task) {
        return TryPlayTaskInfo.newBuilder()
                .setId(task.optLong("id"))
                .setName(task.optString("name"))
                .setCoin(task.optInt("coin"))
                .setCoinType(task.optInt("coinType"))
                .setRemainNum(task.optInt("remain"))
                .setLimit(task.optInt("limit"))
                .setType(task.optInt("type"))
                .setUserStatus(task.optInt("userStatus"))
                .setTaskState(task.optInt("taskState"))
                .setTotalNum(task.optInt("total"))
                .setUploadPicUrl(task.optString("uploadPicUrl"))
                .setDescription(task.optString("description"))
                .setExpireTime(task.optLong("expireTime"))
                .setGameInfo(game(data, task.optLong("gameId")))
                .build();
    }

    // ---- reservations (reservations.json) ----

    /** No parameters: the games on reservation or in test. */
    private static Reply reservationFirstPage(Request request, NetRequest net) {
        JSONArray items = request.data.section("reservations").optJSONArray("items");
        ReservationProto.ItemListRes.Builder res = ReservationProto.ItemListRes.newBuilder();
        for (int i = 0; i < items.length(); i++) {
            JSONObject item = items.optJSONObject(i);
            res.addItems(ReservationItem.newBuilder()
                    .setDescription(item.optString("description"))
                    .setBannerUrl(item.optString("banner"))
                    .setInfo(ReservationDetail.newBuilder()
                            .setTestState(item.optInt("testState"))
                            .setTestingCount(item.optLong("testingCount"))
                            .setSchedule(ReservationSchedule.newBuilder().setStartTime(item.optLong("startTime"))))
                    .setGameInfo(game(request.data, item.optLong("gameId"))));
        }
        return Reply.ok(ReservationProto.newBuilder().setResult(0).setItemListRes(res).build());
    }

    /** page, size: the reservable games; reserved is the signed-in user's own state. */
    private static Reply reservationPage(Request request, NetRequest net) {
        JSONObject section = request.data.section("reservations");
        ReservationProto.SoftListRes.Builder res = ReservationProto.SoftListRes.newBuilder()
                .setTitle(section.optString("title"));
        for (JSONObject soft : page(list(section.optJSONArray("softs")), net.getPage(), net.getSize())) {
            res.addSofts(softItem(request, soft));
        }
        return Reply.ok(ReservationProto.newBuilder().setResult(0).setSoftListRes(res).build());
    }

    /** No parameters: the user's reserved games whose reminder is still on. */
    private static Reply reservationRemind(Request request, NetRequest net) {
        if (!request.loggedIn()) {
            return Reply.error(LocalServer.CODE_NEED_LOGIN);
        }
        JSONObject section = request.data.section("reservations");
        JSONArray reminds = section.optJSONArray("reminds");
        ReservationRemind.Builder remind = ReservationRemind.newBuilder();
        for (int i = 0; i < reminds.length(); i++) {
            JSONObject entry = reminds.optJSONObject(i);
            JSONObject soft = find(section.optJSONArray("softs"), "id", entry.optLong("id"));
            if (entry.optBoolean("remind") && soft != null && soft.optBoolean("reserved")) {
                remind.addList(softItem(request, soft));
            }
        }
        remind.setCount(remind.getListCount());
        return Reply.ok(ServerResponse.newBuilder().setCode(0).setRemind(remind).build());
    }

    /** flag = remind state to set; ids = reservation ids (false marks them read). */
    private static Reply updateReservationRemind(Request request, NetRequest net) {
        if (!request.loggedIn()) {
            return Reply.error(LocalServer.CODE_NEED_LOGIN);
        }
        JSONArray reminds = request.data.section("reservations").optJSONArray("reminds");
        List<JSONObject> entries = new ArrayList<>();
        for (long id : net.getIdsList()) {
            JSONObject entry = find(reminds, "id", id);
            if (entry == null) {
                return Reply.error(LocalServer.CODE_NOT_FOUND);
            }
            entries.add(entry);
        }
        for (JSONObject entry : entries) {
            set(entry, "remind", net.getFlag());
        }
        return Reply.ok(ServerResponse.newBuilder().setCode(0).build());
    }

    private static SoftItem softItem(Request request, JSONObject soft) {
        return SoftItem.newBuilder()
                .setId(soft.optLong("id"))
                .setIsReserved(request.loggedIn() && soft.optBoolean("reserved"))
                .setDescription(soft.optString("description"))
                .setBannerUrl(soft.optString("banner"))
                .setReservationCount(soft.optInt("count"))
                .setSoft(game(request.data, soft.optLong("gameId")))
                .build();
    }

    // ---- comments (comments.json) ----

    /** id = game, value = board (0 none), text = content, params userName: keeps the comment. */
    private static Reply postComment(Request request, NetRequest net) {
        if (!request.loggedIn()) {
            return Reply.error(LocalServer.CODE_NEED_LOGIN);
        }
        if (request.data.gameJson(net.getId()) == null) {
            return Reply.error(LocalServer.CODE_NOT_FOUND);
        }
        JSONArray comments = request.data.section("comments").optJSONArray("comments");
        long lastId = 0;
        for (int i = 0; i < comments.length(); i++) {
            lastId = Math.max(lastId, comments.optJSONObject(i).optLong("id"));
        }
        JSONObject comment = new JSONObject();
        set(comment, "id", lastId + 1);
        set(comment, "gameId", net.getId());
        set(comment, "boardId", net.getValue());
        set(comment, "uin", request.uin);
        set(comment, "userName", net.getParamsOrDefault("userName", ""));
        set(comment, "content", net.getText());
        set(comment, "time", System.currentTimeMillis() / 1000);
        comments.put(comment);
        return Reply.ok(CommentProto.newBuilder().setErrorCode(0).build());
    }

    // ---- support games and vouchers (vouchers.json) ----

    /** id = game (version id), type = list priority: the game when it takes vouchers. */
    private static Reply supportGame(Request request, NetRequest net) {
        if (find(request.data.section("vouchers").optJSONArray("games"), "gameId", net.getId()) == null) {
            return Reply.error(LocalServer.CODE_NOT_FOUND);
        }
        return Reply.ok(SupportGameResponse.newBuilder().setRetCode(0)
                .setSupportGame(SupportGame.getDefaultInstance()).build());
    }

    /** id = voucher: the user's spending record of it. */
    private static Reply voucherDetail(Request request, NetRequest net) {
        if (!request.loggedIn()) {
            return Reply.error(LocalServer.CODE_NEED_LOGIN);
        }
        JSONObject section = request.data.section("vouchers");
        JSONArray games = section.optJSONArray("games");
        boolean known = false;
        for (int i = 0; i < games.length() && !known; i++) {
            known = find(games.optJSONObject(i).optJSONArray("vouchers"), "id", net.getId()) != null;
        }
        if (!known) {
            return Reply.error(LocalServer.CODE_NOT_FOUND);
        }
        SupportGameResponse.VoucherPage.Builder page = SupportGameResponse.VoucherPage.newBuilder();
        for (JSONObject record : list(section.optJSONArray("records"))) {
            if (record.optLong("voucherId") == net.getId()) {
                page.addVouchers(voucher(record));
            }
        }
        return Reply.ok(SupportGameResponse.newBuilder().setRetCode(0).setVoucherPage(page).build());
    }

    /** id = game, page, types: one entry per type with that page of the game's vouchers of the type. */
    private static Reply voucherList(Request request, NetRequest net) {
        if (request.data.gameJson(net.getId()) == null) {
            return Reply.error(LocalServer.CODE_NOT_FOUND);
        }
        JSONObject game = find(request.data.section("vouchers").optJSONArray("games"), "gameId", net.getId());
        List<JSONObject> vouchers = game == null ? new ArrayList<>() : list(game.optJSONArray("vouchers"));
        SupportGameResponse.VoucherTypeMap.Builder map = SupportGameResponse.VoucherTypeMap.newBuilder();
        for (int type : net.getTypesList()) {
            List<JSONObject> ofType = new ArrayList<>();
            for (JSONObject voucher : vouchers) {
                if (voucher.optInt("type") == type) {
                    ofType.add(voucher);
                }
            }
            SupportGameResponse.VoucherTypeEntry.Builder entry = SupportGameResponse.VoucherTypeEntry.newBuilder()
                    .setKey(type);
            for (JSONObject voucher : page(ofType, net.getPage(), PAGE_SIZE)) {
                entry.addValue(voucher(voucher));
            }
            map.addEntry(entry);
        }
        return Reply.ok(SupportGameResponse.newBuilder().setRetCode(0).setVoucherInfo(map).build());
    }

    private static VoucherInfo voucher(JSONObject json) {
        return VoucherInfo.newBuilder()
                .setCount(json.optInt("count"))
                .setAllValue(json.optInt("allValue"))
                .setCondition(json.optString("condition"))
                .build();
    }

    // ---- community posts (posts.json) ----

    /** id = game, page, size, types = post types (none: all types). */
    private static Reply communityList(Request request, NetRequest net) {
        JSONObject gameJson = request.data.gameJson(net.getId());
        if (gameJson == null) {
            return Reply.error(LocalServer.CODE_NOT_FOUND);
        }
        List<JSONObject> posts = new ArrayList<>();
        for (JSONObject post : list(request.data.section("posts").optJSONArray("posts"))) {
            if (post.optLong("gameId") == net.getId()
                    && (net.getTypesCount() == 0 || net.getTypesList().contains(post.optInt("type")))) {
                posts.add(post);
            }
        }
        CommunityRes.Builder res = CommunityRes.newBuilder();
        for (JSONObject post : page(posts, net.getPage(), net.getSize())) {
            res.addInfo(communityInfo(post, gameJson));
        }
        return Reply.ok(CommunityResponse.newBuilder().setResult(0).setRes(res).build());
    }

    /** Types: 0 and 7 simple, 1 rebate, 2 service, 3 welfare, 4 gift, 5 news, 6 activity. */
    private static CommunityInfo communityInfo(JSONObject post, JSONObject gameJson) {
        PostBase base = PostBase.newBuilder()
                .setPostId(post.optLong("postId"))
                .setGameName(gameJson.optString("name"))
                .setUrl(post.optString("url"))
                .setTime(post.optLong("time"))
                .setIcon(gameJson.optString("icon"))
                .setTitle(post.optString("title"))
                .setContent(post.optString("content"))
                .build();
        CommunityInfo.Builder info = CommunityInfo.newBuilder()
                .setType(post.optInt("type"))
                .setCategory(post.optInt("category"))
                .setTag(post.optString("tag"))
                .setMoreUrl(post.optString("moreUrl"));
        switch (post.optInt("type")) {
            case 1:
                info.setRebatePost(RebatePost.newBuilder().setBase(base));
                break;
            case 2:
                info.setServicePost(CommunityInfo.ServicePost.newBuilder().setBase(base));
                break;
            case 3:
                info.setWelfarePost(CommunityInfo.WelfarePost.newBuilder().setBase(base));
                break;
            case 4:
                info.setGiftPost(CommunityInfo.GiftPost.newBuilder().setBase(base));
                break;
            case 5:
                info.setNewsPost(CommunityInfo.NewsPost.newBuilder().setBase(base));
                break;
            case 6:
                info.setActivityPost(ActivityPost.newBuilder().setBase(base));
                break;
            default:
                info.setSimplePost(CommunityInfo.SimplePost.newBuilder().setBase(base));
                break;
        }
        return info.build();
    }

    // ---- gifts (gifts.json) ----

    /** id = game: its gifts grouped by group name, in file order. */
    private static Reply giftGroups(Request request, NetRequest net) {
        if (request.data.gameJson(net.getId()) == null) {
            return Reply.error(LocalServer.CODE_NOT_FOUND);
        }
        JSONObject section = request.data.section("gifts");
        Map<String, GiftGroupInfo.Builder> groups = new LinkedHashMap<>();
        for (JSONObject gift : list(section.optJSONArray("gifts"))) {
            if (gift.optLong("gameId") != net.getId()) {
                continue;
            }
            String name = gift.optString("group");
            GiftGroupInfo.Builder group = groups.get(name);
            if (group == null) {
                group = GiftGroupInfo.newBuilder().setGroupName(name);
                groups.put(name, group);
            }
            group.addGifts(giftInfo(request, gift));
        }
        GiftProto.GiftGroupRes.Builder res = GiftProto.GiftGroupRes.newBuilder();
        for (GiftGroupInfo.Builder group : groups.values()) {
            res.addGiftGroupInfos(group);
        }
        return Reply.ok(GiftProto.newBuilder().setCode(0).setGiftGroupRes(res).build());
    }

    /** id = game (0 all), page, type = 1 the user's gifts still valid, 2 the user's expired gifts. */
    private static Reply myGifts(Request request, NetRequest net) {
        if (!request.loggedIn()) {
            return Reply.error(LocalServer.CODE_NEED_LOGIN);
        }
        JSONObject section = request.data.section("gifts");
        List<JSONObject> mine = new ArrayList<>();
        for (JSONObject got : list(section.optJSONArray("mine"))) {
            JSONObject gift = find(section.optJSONArray("gifts"), "id", got.optLong("giftId"));
            boolean expired = got.optLong("expireTime") * 1000L < System.currentTimeMillis();
            if (gift != null && (net.getId() == 0 || gift.optLong("gameId") == net.getId())
                    && expired == (net.getType() == 2)) {
                mine.add(gift);
            }
        }
        GiftProto.MyGiftListRes.Builder res = GiftProto.MyGiftListRes.newBuilder();
        for (JSONObject gift : page(mine, net.getPage(), PAGE_SIZE)) {
            res.addGifts(giftInfo(request, gift));
        }
        return Reply.ok(GiftProto.newBuilder().setCode(0).setMyGiftListRes(res).build());
    }

    /** State 2 when the signed-in user holds the gift (with the claim), else 1. */
    private static GiftInfo giftInfo(Request request, JSONObject gift) {
        GiftInfo.Builder info = GiftInfo.newBuilder()
                .setGiftId(gift.optLong("id"))
                .setName(gift.optString("name"))
                .setType(gift.optInt("type"))
                .setState(1)
                .setTime(gift.optLong("time"))
                .setRemainCount(gift.optInt("remain"))
                .setTotalCount(gift.optInt("total"))
                .setDescription(gift.optString("description"))
                .setConditionDesc(gift.optString("condition"))
                .setUseMethod(gift.optString("useMethod"))
                .setValidBeginTime(gift.optLong("validBegin"))
                .setValidEndTime(gift.optLong("validEnd"))
                .setGameInfo(game(request.data, gift.optLong("gameId")));
        JSONObject got = request.loggedIn()
                ? find(request.data.section("gifts").optJSONArray("mine"), "giftId", gift.optLong("id")) : null;
        if (got != null) {
            info.setState(2)
                    .setExchangeTime(got.optLong("expireTime"))
                    .addUserGetInfo(UserGetInfo.newBuilder()
                            .setTime(got.optLong("time"))
                            .setExpireTime(got.optLong("expireTime"))
                            .setCode(got.optString("code")));
        }
        return info.build();
    }

    // ---- helpers ----

    private static void set(JSONObject object, String key, Object value) {
        try {
            object.put(key, value);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static GameInfo game(ServerData data, long id) {
        return ServerData.game(data.gameJson(id));
    }

    private static JSONObject find(JSONArray array, String key, long id) {
        for (int i = 0; array != null && i < array.length(); i++) {
            JSONObject item = array.optJSONObject(i);
            if (item.optLong(key) == id) {
                return item;
            }
        }
        return null;
    }

    private static List<JSONObject> list(JSONArray array) {
        List<JSONObject> list = new ArrayList<>();
        for (int i = 0; array != null && i < array.length(); i++) {
            list.add(array.optJSONObject(i));
        }
        return list;
    }

    /** The items from this offset, at most size of them. */
    private static <T> List<T> page(List<T> items, int offset, int size) {
        int from = Math.min(items.size(), offset);
        return items.subList(from, Math.min(items.size(), from + size));
    }
}
