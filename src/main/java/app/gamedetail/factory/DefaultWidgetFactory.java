/*
 * Builds the ordered list of detail-page widgets for one game from its record and extra data, and
 * supplies the bottom download bar. The list always starts with the media banner and the
 * description and always ends with the module title. Between them, flags in softDataEx decide
 * whether the welfare section, the server/voucher/gift section and one test-flight or reservation
 * section appear. Each call creates fresh view instances for the given context, and nothing is
 * kept between calls.
 */
package app.gamedetail.factory;

import android.content.Context;
import android.text.TextUtils;

import com.ll.llgame.module.game_detail.widget.GameDetailModuleTitleView;
import com.ll.llgame.module.game_detail.widget.GameDetailVideoAndScreenShotView;
import com.ll.llgame.module.game_detail.widget.bottom_download.LiuLiuGameDetailBottomDownloadView;
import com.ll.llgame.module.game_detail.widget.game_desc.GameDetailDescWithDiscountLabelView;
import com.ll.llgame.module.game_detail.widget.server_voucher_discount.GameDetailFinishTestView;
import com.ll.llgame.module.game_detail.widget.server_voucher_discount.GameDetailIncludeWelfareView;
import com.ll.llgame.module.game_detail.widget.server_voucher_discount.GameDetailInternalTestView;
import com.ll.llgame.module.game_detail.widget.server_voucher_discount.GameDetailReservationView;
import com.ll.llgame.module.game_detail.widget.server_voucher_discount.GameDetailServerVoucherGiftView;
import com.ll.llgame.module.game_detail.widget.server_voucher_discount.GameDetailWillTestView;

import app.gamedetail.view.BottomDownloadView;
import app.gamedetail.view.DetailView;
import app.model.GameInfo;
import app.proto.model.SoftDataEx;

import java.util.ArrayList;
import java.util.List;

public final class DefaultWidgetFactory implements WidgetFactory {

  @Override
  public List<DetailView> createWidgets(Context context, GameInfo softData, SoftDataEx softDataEx) {
    List<DetailView> viewList = new ArrayList();

    // 轮播图
    GameDetailVideoAndScreenShotView banner = new GameDetailVideoAndScreenShotView(context);
    viewList.add(banner);
    // 简介
    GameDetailDescWithDiscountLabelView desc = new GameDetailDescWithDiscountLabelView(context);
    viewList.add(desc);

    // Adds the welfare section only when extra data exists and its include-welfare flag is set.
    if (softDataEx != null && softDataEx.getIncludeWelfare()) {
      // 包含福利
      GameDetailIncludeWelfareView gameDetailIncludeWelfareView = new GameDetailIncludeWelfareView(
          context);
      viewList.add(gameDetailIncludeWelfareView);
    }

    // Adds the server/voucher/gift section when there is no extra data, when the extra data has
    // neither test-flight nor reservation info, or when the test-flight status is 2. For example,
    // reservation-only data skips this section, while status 2 shows it.
    if (softDataEx == null
        || !(softDataEx.hasTestFlightInfo() || softDataEx.hasReservationInfo())
        || (softDataEx.hasTestFlightInfo() && softDataEx.getTestFlightInfo().getStatus() == 2)) {
      // 服务器&代金券&礼包
      GameDetailServerVoucherGiftView serverVoucherGiftView = new GameDetailServerVoucherGiftView(
          context);
      viewList.add(serverVoucherGiftView);
    }

    // Test-flight info takes precedence here; reservation info is looked at only when there is no
    // test-flight info.
    if (softDataEx != null && softDataEx.hasTestFlightInfo()) {
      // softData is dereferenced here, so it must be non-null whenever softDataEx carries
      // test-flight info. A package file with a non-empty URL enables the status-2 internal-test
      // view.
      if (softData.getBase().hasPackageFile()
          && !TextUtils.isEmpty(softData.getBase().getPackageFile().getUrl())) {

        if (softDataEx.getTestFlightInfo().getStatus() == 1) {
          // 即将开测
          GameDetailWillTestView asyncInternalTest2 = new GameDetailWillTestView(context);
          viewList.add(asyncInternalTest2);
        } else if (softDataEx.getTestFlightInfo().getStatus() == 2) {
          // 内测开启
          GameDetailInternalTestView asyncInternalTest = new GameDetailInternalTestView(
              context);
          viewList.add(asyncInternalTest);
        } else if (softDataEx.getTestFlightInfo().getStatus() == 3
            || softDataEx.getTestFlightInfo().getStatus() == 4) {
          // 测试完成
          GameDetailFinishTestView finishTestView = new GameDetailFinishTestView(context);
          viewList.add(finishTestView);
        }
      } else {
        if (softDataEx.getTestFlightInfo().getStatus() == 1) {
          // 即将开测
          GameDetailWillTestView gameDetailWillTestView = new GameDetailWillTestView(context);
          viewList.add(gameDetailWillTestView);
        } else if (softDataEx.getTestFlightInfo().getStatus() == 3
            || softDataEx.getTestFlightInfo().getStatus() == 4) {
          // 测试完成
          GameDetailFinishTestView finishTestView = new GameDetailFinishTestView(context);
          viewList.add(finishTestView);
        }
      }
    } else if (softDataEx != null && softDataEx.hasReservationInfo()) {
      // A reservation state of 0 adds no reservation section.
      if (softDataEx.getReservationInfo().getState() != 0) {
        // 游戏预约
        GameDetailReservationView gameDetailReservationView = new GameDetailReservationView(
            context);
        viewList.add(gameDetailReservationView);
      }
    }

    // 模块标题
    GameDetailModuleTitleView moduleTitleView = new GameDetailModuleTitleView(context);
    viewList.add(moduleTitleView);
    return viewList;
  }

  @Override
  public BottomDownloadView createBottomBar(Context context, GameInfo softData,
      SoftDataEx softDataEx) {
    // Ignores softData and softDataEx, so every game gets the same bar type.
    return new LiuLiuGameDetailBottomDownloadView(context);
  }
}
