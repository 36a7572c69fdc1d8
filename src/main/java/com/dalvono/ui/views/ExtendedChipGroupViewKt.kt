package com.dalvono.ui.views
