package unnamed;

/** A cup schedule row's action ("to_fenxi_zq"). */
public interface ItemActionListener {
    void onAction(Object item, String action, String extra);
}
