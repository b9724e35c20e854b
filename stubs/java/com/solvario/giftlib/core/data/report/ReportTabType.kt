// Stand-in for the outside gift library (com.solvario.giftlib): the panel tab a load report is
// about (Gaizhang is the seal tab).
package com.solvario.giftlib.core.data.report

enum class ReportTabType {
    Gift,
    Package,
    Gaizhang
}
