package unnamed;

public class WorldCupMatchesPresenter extends DetachablePresenter implements ListContracts.ListPresenter {
    private RequestCanceller request;
    private ListContracts.ListView view;

    public WorldCupMatchesPresenter(ListContracts.ListView listView) {
        // The request is keyed by this name, and detach() acts on this same holder.
        this.request = new RequestCanceller("GET_CURRENT_WORLD_CUP_MATCHES");
        this.view = listView;
    }

    @Override
    public void detach() {
        this.request.cancel();
    }
}
