/*
 * Requests a supported game for a list priority and version id and passes the outcome to a
 * SupportGameView. The view gets the response's game when retCode is 0. It gets null otherwise: on
 * a missing response, a non-zero retCode, a request failure, or when the helper returns false.
 */
package app.support.presenter;

import app.model.SupportGame;
import app.model.SupportGameResponse;
import app.model.net.ResponseCallback;
import app.model.net.ResponseWrapper;
import app.request.SupportRequestHelper;
import app.support.view.SupportGameLoader;
import app.support.view.SupportGameView;

public class SupportGamePresenter implements SupportGameLoader {

    public SupportGameView view;

    public SupportGamePresenter(SupportGameView view) {
        this.view = view;
    }

    @Override
    public void requestSupportGame(int listPriority, long versionId) {
        boolean result = SupportRequestHelper.requestSupportGame(listPriority, versionId, new ResponseCallback() {
            @Override
            public void onSuccess(ResponseWrapper responseWrapper) {
                // The data is cast without a type check, so it has to be a SupportGameResponse or
                // null.
                SupportGameResponse response = (SupportGameResponse) responseWrapper.data;
                if (response != null && response.getRetCode() == 0) {
                    SupportGame game = response.getSupportGame();
                    view.setSupportGame(game);
                } else {
                    // Non-success responses reuse onFailure, so the view gets null through one
                    // path.
                    onFailure(responseWrapper);
                }
            }

            @Override
            public void onFailure(ResponseWrapper responseWrapper) {
                view.setSupportGame(null);
            }

            @Override
            public void onProgress(int current, int total) {
            }
        });
        if (!result) {
            // A false return from the helper is handled like a failed request.
            view.setSupportGame(null);
        }
    }
}
