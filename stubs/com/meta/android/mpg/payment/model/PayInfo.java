// Stand-in for the 233 platform SDK, which no registry serves: only the members this project calls.
package com.meta.android.mpg.payment.model;

public class PayInfo {
    public String cpOrderId;
    public String productCode;
    public String productName;
    public int price;
    public int productCount;

    public static class Builder {
        private final PayInfo info = new PayInfo();

        public Builder setCpOrderId(String cpOrderId) {
            info.cpOrderId = cpOrderId;
            return this;
        }

        public Builder setProductCode(String productCode) {
            info.productCode = productCode;
            return this;
        }

        public Builder setProductName(String productName) {
            info.productName = productName;
            return this;
        }

        public Builder setPrice(int price) {
            info.price = price;
            return this;
        }

        public Builder setProductCount(int productCount) {
            info.productCount = productCount;
            return this;
        }

        public PayInfo build() {
            return info;
        }
    }
}
