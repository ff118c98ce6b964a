package com.nornelio;

public class TypeEnum {
    /**
     * CarTakePhotoTipDialog compares these by identity and has a specific tip only for
     * IDCARD_POSITIVE, IDCARD_NEGATIVE and CAR_NO_CARD.
     */
    public enum LayerType {
        PASSPORT_PERSON_INFO,//护照个人信息
        PASSPORT_ENTRY_AND_EXIT,//护照出入境记录
        IDCARD_POSITIVE,//行驶证主页
        IDCARD_NEGATIVE,//行驶证副页
        HK_MACAO_TAIWAN_PASSES_POSITIVE,//港澳通行证正面
        HK_MACAO_TAIWAN_PASSES_NEGATIVE,//港澳通行证背面
        BANK_CARD,//银行卡
        EID_CARD,//车辆eid
        CAR_NO_CARD,//车辆牌照
    }
}
