package di.delivery;

import addresses.AddressFragment;

/** The saved addresses' flow graph. */
public interface DeliveryComponent {
    void inject(AddressFragment fragment);
}
