package com.biz.love.pk

/**
 * 领奖状态: no award, or an award of LeadData.level
 */
enum class LeadStatus {
    Empty, Lead
}
