package unnamed;

public class WorldCupMatchesPresenter extends BasePresenter implements ListContracts.ListPresenter {
    private RequestHolder request;
    private ListContracts.ListView2 view;

    public WorldCupMatchesPresenter(ListContracts.ListView2 listView2) {
        // The request is keyed by this name, and cancel() acts on this same holder.
        this.request = new RequestHolder("GET_CURRENT_WORLD_CUP_MATCHES");
        this.view = listView2;
    }

    @Override
    public void cancel() {
        this.request.cancel();
    }
}
