package com.cydemex.mobile.resource

import com.example.configcenterannotation.BssConfig

/**
 * The room's svga resources from the config center (business "dreamer", key
 * love_mobile_svga_source_dreamer), parsed by SvgaResourceConfig.
 */
@BssConfig(bssCode = "dreamer", name = "SvgaResourceConfig")
class SvgaResourceData {
    var bean: SvgaBean? = null

    /** Nothing was configured: the pull found no bean or no config in it. */
    fun isEmpty(): Boolean = bean?.config == null

    override fun toString(): String = "SvgaResourceData(config=${bean?.config})"
}

/** The configured value of the key. */
class SvgaBean {
    var config: ConfigBean? = null
}

/** The svga urls by use: each map is keyed by the value of its enum; weapons by level. */
class ConfigBean {
    var blindDate: Map<String, String>? = null
    var midaTiaSkill: Map<String, String>? = null
    var midaTia: Map<String, String>? = null
    var videoSkill: Map<String, String>? = null
    var weapon: List<String>? = null

    override fun toString(): String =
        "ConfigBean(blindDate=$blindDate, midaTiaSkill=$midaTiaSkill, midaTia=$midaTia, videoSkill=$videoSkill, weapon=$weapon)"
}
