package carriermodel;

/**
 * One SIM's carrier token (from the AKA exchange) and what is known of the SIM: its IMSI, card, slot and carrier.
 */
public class CarrierTokenInfo {
    private String imsi;
    private String iccid;
    private String simType;
    private int slotIndex;
    private String carrierName;
    private String carrierToken;
    private String carrierTokenRequest;

    public CarrierTokenInfo(String imsi) {
        this.imsi = imsi;
    }

    public String getImsi() { return imsi; }

    public String getIccid() { return iccid; }

    public String getSimType() { return simType; }

    public void setSimType(String simType) { this.simType = simType; }

    public int getSlotIndex() { return slotIndex; }

    public void setSlotIndex(int slotIndex) { this.slotIndex = slotIndex; }

    public String getCarrierName() { return carrierName; }

    public void setCarrierName(String carrierName) { this.carrierName = carrierName; }

    public String getCarrierToken() { return carrierToken; }

    public String getCarrierTokenRequest() { return carrierTokenRequest; }

    /** The token service's answer to the SIM's challenge response: the carrier token. */
    public void setEapResponse(String eapResponse) {
        this.carrierToken = eapResponse;
    }

    @Override
    public String toString() {
        return "CarrierTokenInfo(simType=" + simType + ", slotIndex=" + slotIndex + ", carrierName=" + carrierName
                + ", hasToken=" + (carrierToken != null) + ")";
    }
}
