DELETE FROM WidgetSection;
