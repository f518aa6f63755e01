package com.jalrador.sdk2.inquiry.governmentid.network

/**
 * The ID types the server can enable, by the class key its `Id` entries carry. The order decides
 * the icon (IdConfigFactory.staticIcon): travel documents show a globe, residence documents a house,
 * the passport a flag and every other card a card. The keys were written for this build.
 */
enum class IdClass(val key: String) {
    DriverLicense("dl"),
    Passport("pp"),
    StateID("id"),
    NationalId("nid"),
    PassportCard("ppc"),
    VoterId("vid"),
    TaxId("tax"),
    Visa("visa"),
    ResidencyPermit("rp"),
    PermanentResidentCard("prc"),
    MilitaryId("mil"),
    HealthCard("hc"),
    SocialSecurityCard("ssc"),
    ConsularId("cid"),
    TravelDocument("td"),
    WorkPermit("wp"),
    RefugeeDocument("rd"),
    BirthCertificate("bc"),
    StudentId("sid"),
    ProfessionalId("pid"),
    TribalId("tid"),
    NaturalizationCertificate("nc"),
    LearnerPermit("lp"),
    BorderCrossingCard("bcc"),
    GovernmentEmployeeId("gid"),
    Unknown("unknown");

    companion object {
        /** Every class but Unknown, by its key. */
        val byName: Map<String, IdClass> = values().filter { it != Unknown }.associateBy { it.key }
    }
}
