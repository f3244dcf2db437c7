package app.provider

/**
 * 加载皮肤字体颜色参数
 */
suspend fun textColorInitCoroutine() =
    SkinProvider.textColors.addAll(listOf(
        "#FFFFFF",
        "#000000",
        "#D936B3",
        "#E1324C",
        "#D11C14",
        "#8A1A11",
        "#E94827",
        "#EA8536",
        "#F0B950",
        "#FFEA00",
        "#ACC552",
        "#85D15D",
        "#62C859",
        "#51A871",
        "#54AFAB",
        "#138B97",
        "#69ABBE",
        "#5EC4ED",
        "#4C99EF",
        "#0062FF",
        "#0033C6",
        "#4D84FF",
        "#682CFE",
        "#3C00AF",
        "#86A5BE",
        "#808080",
        "#333333",
        "#5E350F",
        "#895F37",
        "#96795E"
    ))
