/*
 * Describes one purchasable product: pricing strings, in-app purchase details, type and quantity
 * ints, descriptive text and a selection flag.
 */
package cn.cyroro.scanner.entity;

/**
 * 产品的实体
 */
public class ProductEntity  {
    private String channel;
    private String discountPrice;
    private String iapProductId;
    /**
     * Stored as a String even though getIapType returns an int.
     */
    private String iapType ;
    private String id;
    private String initialPrice;
    /**
     * A plain int that reads 0 until set; no getter interprets it.
     */
    private int isIap;
    private String name;
    private int priceType;
    private int quantity;
    /**
     * remark and intro start as empty strings, so their getters return "" rather than null unless
     * a setter passes null.
     */
    private String remark = "";
    private String intro = "";
    /**
     * A boxed Boolean that defaults to false; setSelect(null) makes getSelect return null, and
     * unboxing that throws NullPointerException.
     */
    private Boolean select = false;

    public String getChannel() {
        return channel;
    }

    public String getDiscountPrice() {
        return discountPrice;
    }

    public String getIapProductId() {
        return iapProductId;
    }

    /**
     * Parses the stored string: null or empty gives 0, and "2" gives 2. A non-numeric value such
     * as "abc" is caught and also gives 0, so 0 stands for both missing and invalid values.
     */
    public int getIapType() {
        if (iapType == null || iapType.isEmpty()){
            return 0;
        }else {
            try {
                return Integer.parseInt(iapType);
            }catch (NumberFormatException e){
                return 0;
            }
        }
    }

    public String getId() {
        return id;
    }

    public String getInitialPrice() {
        return initialPrice;
    }

    public String getIntro() {
        return intro;
    }

    public int getIsIap() {
        return isIap;
    }

    public String getName() {
        return name;
    }

    public int getPriceType() {
        return priceType;
    }

    public int getQuantity() {
        return quantity;
    }

    public String getRemark() {
        return remark;
    }

    public Boolean getSelect() {
        return select;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setDiscountPrice(String discountPrice) {
        this.discountPrice = discountPrice;
    }

    public void setIapProductId(String iapProductId) {
        this.iapProductId = iapProductId;
    }

    public void setIapType(String iapType) {
        this.iapType = iapType;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInitialPrice(String initialPrice) {
        this.initialPrice = initialPrice;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public void setIsIap(int isIap) {
        this.isIap = isIap;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPriceType(int priceType) {
        this.priceType = priceType;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSelect(Boolean select) {
        this.select = select;
    }

}
