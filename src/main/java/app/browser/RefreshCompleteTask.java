/*
 * Runnable form of calling refreshComplete on the controller's refreshLayout, ready to post to a
 * Handler.
 */
package app.browser;

class RefreshCompleteTask implements Runnable {
    final RefreshController controller;

    RefreshCompleteTask(RefreshController controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        controller.refreshLayout.refreshComplete();
    }
}
